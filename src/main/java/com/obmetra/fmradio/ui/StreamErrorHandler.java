/*
 * PlayerListener for PlayerActivity1 that ends the loading state on a stream error and names the
 * station through the static PlayerActivity1.radioName.
 */
package com.obmetra.fmradio.ui;

/**
 * Dismisses the progress dialog when a stream error arrives and shows the unavailable dialog. The
 * error code itself is ignored.
 */
class StreamErrorHandler implements PlayerListener {

    final PlayerActivity1 activity;

    StreamErrorHandler(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onResult(int errorCode) {
        // progressDialog must be non-null here, so the player has to create it before a stream can
        // fail.
        activity.progressDialog.dismiss();
        // errorShown makes the unavailable dialog show only once until something resets it.
        if (!activity.errorShown) {
            activity.showUnavailableDialog(PlayerActivity1.radioName);
            activity.errorShown = true;
        }
    }
}
