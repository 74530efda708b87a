/*
 * Starts the validation GET for MainPlayActivity, which is both the task's context and its
 * ResultCallback, with a blank progress dialog meanwhile. Each run creates a new task because an
 * AsyncTask executes only once.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class MainValidateRunnable implements Runnable {

    final MainPlayActivity activity;

    MainValidateRunnable(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void run() {
        // Validation request with code 101 and an empty message, unlike the station fetches, which
        // use 100.
        new WebServiceTask(this.activity, AppUtils.getValidateUrl(), 101, this.activity, true, "").execute();
    }
}
