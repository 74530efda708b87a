/*
 * Starts a new validation task for PlayerActivity1, which serves as its context and callback, with
 * a blank progress dialog meanwhile. The task is created on each run because an AsyncTask can
 * execute only once.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class ValidateStationRunnable implements Runnable {

    final PlayerActivity1 activity;

    ValidateStationRunnable(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void run() {
        // Calls the validate URL with 101, while the station loads use 100 with the same task
        // class.
        WebServiceTask task = new WebServiceTask(activity, AppUtils.getValidateUrl(), 101, activity, true, "");
        task.execute();
    }
}
