package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class LoadRadioListWaitRunnable implements Runnable {

    final RadioListActivity activity;

    LoadRadioListWaitRunnable(RadioListActivity radioListActivity) {
        activity = radioListActivity;
    }

    @Override
    public void run() {
        // Reads the country id of the list screen, which keeps the one opened last.
        WebServiceTask task = new WebServiceTask(activity, AppUtils.getStationsUrl(activity.countryId), 100, activity, true, "Please Wait Loading Radio Data...");
        task.execute();
    }
}
