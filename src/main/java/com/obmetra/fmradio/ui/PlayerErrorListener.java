/*
 * MediaPlayer error callback for the play screen. It hides a showing progress dialog, stops and
 * releases the radio service, and shows the stream-unavailable message. Returning false tells
 * MediaPlayer the error was not handled, so its completion listener is also called.
 */
package com.obmetra.fmradio.ui;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final MainPlayActivity activity;

    PlayerErrorListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
            this.activity.progressDialog.hide();
        MainPlayActivity.radioService.stop();
        MainPlayActivity.radioService.release();
        this.activity.showStreamUnavailable(this.activity.stationName);
        return false;
    }
}
