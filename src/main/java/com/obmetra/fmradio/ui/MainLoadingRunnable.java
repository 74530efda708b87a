/*
 * Starts a WebServiceTask that reloads the stations for the play screen's districtId and shows the
 * string-resource loading message. ReloadDialogListener posts it to the UI thread.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class MainLoadingRunnable implements Runnable {

    final ReloadDialogListener listener;

    MainLoadingRunnable(ReloadDialogListener reloadDialogListener) {
        listener = reloadDialogListener;
    }

    @Override
    public void run() {
        WebServiceTask task = new WebServiceTask(MainPlayActivity.instance, AppUtils.getStationsUrl(listener.activity.districtId), 100, MainPlayActivity.instance, true, MainPlayActivity.instance.getString(R.string.msg_loading_radio_data));
        task.execute();
    }
}
