/*
 * Moves the play screen to the next station and plays it.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final MainPlayActivity activity;

    NextClickListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    @Override
    public void onClick(View view) {
        // The index is raised first. With 5 stations at index 4 it becomes 5, is set back to 4,
        // and the method returns without playing. When stations is null the check is skipped and
        // playCurrentStation runs.
        activity.stationIndex++;
        if ((activity.stations != null) && (activity.stationIndex >= activity.stations.size())) {
            activity.stationIndex = activity.stations.size() - 1;
            return;
        }
        activity.playCurrentStation();
    }
}
