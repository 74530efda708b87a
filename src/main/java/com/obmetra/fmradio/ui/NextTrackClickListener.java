/*
 * Moves the player on to the next station in radioList.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class NextTrackClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    NextTrackClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {

        activity.currentIndex = activity.currentIndex + 1;
        // With size 5 and index 4, the index becomes 5, is clamped back to 4, and nothing
        // restarts. A null list skips the clamp and starts playback with the raised index.
        if (activity.radioList != null && activity.currentIndex >= activity.radioList.size()) {
            activity.currentIndex = activity.radioList.size() - 1;
        } else {
            activity.startPlayback();
        }
    }
}
