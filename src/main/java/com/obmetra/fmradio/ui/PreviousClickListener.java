/*
 * Lowers the station index and plays that station. At index 0 the index becomes -1, is set back to
 * 0, and nothing plays.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final MainPlayActivity activity;

    PreviousClickListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.stationIndex--;
        if (activity.stationIndex < 0) {
            activity.stationIndex = 0;
            return;
        }
        activity.playCurrentStation();
    }

}
