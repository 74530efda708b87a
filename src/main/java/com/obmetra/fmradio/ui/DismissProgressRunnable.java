/*
 * Dismisses the player's progress dialog and then shows its notification. progressDialog has to be
 * non-null when this runs.
 */
package com.obmetra.fmradio.ui;

class DismissProgressRunnable implements Runnable {

    final PlayerActivity1 activity;

    DismissProgressRunnable(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        activity.showNotification();
    }
}
