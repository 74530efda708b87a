/*
 * Moves the player back to the previous station in the list.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class PreviousTrackClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    PreviousTrackClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        activity.currentIndex = activity.currentIndex - 1;
        // At index 0 the decrement gives -1, which is reset to 0, and playback is not restarted.
        if (activity.currentIndex < 0) {
            activity.currentIndex = 0;

        } else {
            activity.startPlayback();
        }
    }
}
