/*
 * Confirm button of the player's exit dialog. It clears PlayerActivity.playingBeforeCall, so
 * PhoneCallListener will not resume playback when a call ends, then finishes the activity.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final PlayerActivity activity;

    ExitConfirmListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PlayerActivity.playingBeforeCall = false;
        this.activity.finish();
    }
}
