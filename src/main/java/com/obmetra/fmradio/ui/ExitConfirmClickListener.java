/*
 * Confirms leaving the player. It dismisses the dialog and clears playingBeforeCall, so the call
 * listener's idle branch will not resume playback, then finishes PlayerActivity1.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {

    final PlayerActivity1 activity;

    ExitConfirmClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
        activity.playingBeforeCall = false;
        activity.finish();
    }
}
