/*
 * Starts the same stations request as MainLoadingRunnable for the activity's districtId, but with
 * the fixed "Please Wait Loading Radio Data..." message instead of the string resource.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class MainPleaseWaitRunnable implements Runnable {
    final MainPlayActivity activity;
    MainPleaseWaitRunnable(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void run()  {
        new WebServiceTask(MainPlayActivity.instance,
                AppUtils.getStationsUrl(this.activity.districtId), 100,
                MainPlayActivity.instance, true, "Please Wait Loading Radio Data...").execute();
    }
}
