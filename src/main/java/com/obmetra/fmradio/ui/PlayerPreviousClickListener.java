/*
 * Steps PlayerActivity's stationIndex back one and plays the new station. For example, from index
 * 2 it plays index 1, while from 0 it goes to -1, resets to 0, and playback is left as it was.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Handles the "previous" button on PlayerActivity by stepping back one station.
 */
class PlayerPreviousClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    PlayerPreviousClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {

        activity.stationIndex=activity.stationIndex-1;
        // At the first station the index goes to -1 and is reset to 0, and nothing is replayed.
        if (activity.stationIndex < 0) {
            activity.stationIndex = 0;

        } else {
            activity.playCurrentStation();
        }
    }
}
