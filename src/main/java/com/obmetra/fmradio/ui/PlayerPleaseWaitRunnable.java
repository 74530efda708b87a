/*
 * Starts the same stations request as PlayerLoadingRunnable for PlayerActivity.countryId, but with
 * the fixed "Please Wait Loading Radio Data..." message. PlayerActivity.instance must be set when
 * it runs.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class PlayerPleaseWaitRunnable implements Runnable {

    final PlayerActivity activity;

    PlayerPleaseWaitRunnable(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void run() {
        WebServiceTask task = new WebServiceTask(PlayerActivity.instance, AppUtils.getStationsUrl(PlayerActivity.countryId), 100, PlayerActivity.instance, true, "Please Wait Loading Radio Data...");
        task.execute();
    }
}
