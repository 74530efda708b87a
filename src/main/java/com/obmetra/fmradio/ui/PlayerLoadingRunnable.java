/*
 * Starts a WebServiceTask for the stations of PlayerActivity.countryId with the string-resource
 * loading message. ReloadConfirmListener posts it to the UI thread.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class PlayerLoadingRunnable implements Runnable {

    final ReloadConfirmListener parent;

    PlayerLoadingRunnable(ReloadConfirmListener reloadConfirmListener) {
        parent = reloadConfirmListener;
    }

    @Override
    public void run() {
        // Every input comes from static PlayerActivity fields, so PlayerActivity.instance must be
        // set when this runs.
        WebServiceTask task = new WebServiceTask(PlayerActivity.instance, AppUtils.getStationsUrl(PlayerActivity.countryId), 100, PlayerActivity.instance, true, PlayerActivity.instance.getString(R.string.msg_loading_radio_data));
        task.execute();
    }
}
