package com.obmetra.fmradio.ui;

/**
 * Dismisses the progress dialog when a countdown result arrives. The count itself is ignored.
 */
class ProgressDismissCallback implements CountdownResultListener {

    final PlayerActivity1 activity;

    ProgressDismissCallback(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onResult(int count) {
        activity.progressDialog.dismiss();
        // The resumed flag makes the unavailable dialog show only once until something resets it.
        if (!activity.resumed) {
            activity.showUnavailableDialog(PlayerActivity1.radioName);
            activity.resumed = true;
        }
    }
}
