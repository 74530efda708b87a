/*
 * Starts a WebServiceTask that fetches the station list for PlayerActivity1's static countryId. It
 * passes PlayerActivity1.instance in the first and fourth positions, request code 100, a true flag
 * and the localised loading message. The owning RetryLoadClickListener is stored but never read.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class LoadRadioDataRunnable implements Runnable {

    final RetryLoadClickListener owner;

    LoadRadioDataRunnable(RetryLoadClickListener confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void run() {
        WebServiceTask task = new WebServiceTask(PlayerActivity1.instance,
                AppUtils.getStationsUrl(PlayerActivity1.countryId),
                100, PlayerActivity1.instance,true,
                PlayerActivity1.instance.getString(R.string.msg_loading_radio_data));
        task.execute();
    }
}
