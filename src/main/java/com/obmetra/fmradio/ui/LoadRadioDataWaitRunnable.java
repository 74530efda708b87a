/*
 * Makes the same station-list request for PlayerActivity1's static countryId, with code 100 and
 * the true flag, but with a fixed English wait message. It reads the static instance, not the
 * stored activity.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class LoadRadioDataWaitRunnable implements Runnable {

    final PlayerActivity1 activity;

    LoadRadioDataWaitRunnable(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void run() {
        WebServiceTask task = new WebServiceTask(PlayerActivity1.instance,
                AppUtils.getStationsUrl(PlayerActivity1.countryId),
                100, PlayerActivity1.instance,true, "Please Wait Loading Radio Data...");
        task.execute();
    }
}
