/*
 * Dismisses the player activity's progress dialog and then updates its notification, in that
 * order.
 */
package com.obmetra.fmradio.ui;

class DismissLoadingRunnable implements Runnable {

    final PlayerActivity activity;

    DismissLoadingRunnable(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.dismiss();
        this.activity.updateNotification();
    }
}
