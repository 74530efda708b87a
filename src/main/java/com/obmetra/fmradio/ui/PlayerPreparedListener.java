/*
 * Runs once the play screen's MediaPlayer has prepared the stream. It hides the progress dialog if
 * there is one and it is showing; it does not start playback.
 */
package com.obmetra.fmradio.ui;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final MainPlayActivity activity;

    PlayerPreparedListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
            activity.progressDialog.hide();
    }
}
