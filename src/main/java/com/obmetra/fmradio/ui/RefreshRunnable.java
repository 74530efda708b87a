/*
 * Calls the activity's startPlayer, wrapped as a Runnable so the call can be posted to a handler
 * or the UI thread.
 */
package com.obmetra.fmradio.ui;

class RefreshRunnable implements Runnable {

    final PlayerActivity1 activity;

    RefreshRunnable(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void run() {
        activity.startPlayer();
    }
}
