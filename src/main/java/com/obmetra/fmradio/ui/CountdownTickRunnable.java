/*
 * Each run posts itself on the activity's handler again one second later and lowers sleepSeconds
 * by one, so it keeps ticking until it is removed from the handler.
 */
package com.obmetra.fmradio.ui;

class CountdownTickRunnable implements Runnable {

    final PlayerActivity1 activity;

    CountdownTickRunnable(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(this, 1000);
        activity.sleepSeconds = activity.sleepSeconds - 1;
    }
}
