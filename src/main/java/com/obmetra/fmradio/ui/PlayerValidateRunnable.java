/*
 * Starts a fresh validation WebServiceTask for PlayerActivity, which is both the dialog's context
 * and the ResultCallback. A new task is needed on every run because an AsyncTask executes only
 * once.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class PlayerValidateRunnable implements Runnable {
    final PlayerActivity activity;

    PlayerValidateRunnable(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void run() {
        // Validation request with code 101 and an empty loading message, unlike the station
        // fetches.
        new WebServiceTask(this.activity, AppUtils.getValidateUrl(), 101,
                this.activity, true, "").execute();
    }
}
