/*
 * Calls the player activity's resumePlayer when run, so the call can be posted as a Runnable.
 */
package com.obmetra.fmradio.ui;

class ResumePlaybackRunnable implements Runnable {

    final PlayerActivity activity;

    ResumePlaybackRunnable(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void run() {
        activity.resumePlayer();
    }
}
