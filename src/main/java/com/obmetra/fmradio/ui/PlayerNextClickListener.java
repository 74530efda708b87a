/*
 * Advances PlayerActivity's stationIndex by one and plays that station unless it runs past the end
 * of stations. For example, with 5 stations at index 4 the index becomes 5, is clamped back to 4,
 * and playback is not restarted.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Handles the "next" button on PlayerActivity by stepping forward one station.
 */
class PlayerNextClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    PlayerNextClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.stationIndex=activity.stationIndex+1;
        // Clamps to the last station without replaying. When stations is null there is no bound,
        // and the new index is played as is.
        if (activity.stations != null && activity.stationIndex >= activity.stations.size()) {
            activity.stationIndex=activity.stations.size() - 1;
        } else {
            activity.playCurrentStation();
        }
    }
}
