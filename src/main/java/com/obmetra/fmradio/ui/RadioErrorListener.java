/*
 * Error callback for a RadioPlayer's Vitamio player. It stops the player and passes the what code
 * to the player's PlayerListener, if one is set. Run as a Runnable, it reports MEDIA_ERROR_UNKNOWN
 * instead.
 */
package com.obmetra.fmradio.ui;

import io.vov.vitamio.MediaPlayer;

class RadioErrorListener implements MediaPlayer.OnErrorListener, Runnable {

    final RadioPlayer player;

    RadioErrorListener(RadioPlayer radioPlayer) {
        player = radioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        player.stop();
        if (player.listener != null)
            player.listener.onResult(what);
        // Returning true reports the error to the Vitamio player as handled.
        return true;
    }

    /**
     * Reports a source that could not be set or prepared.
     */
    @Override
    public void run() {
        // onError does not use its MediaPlayer argument, so passing null still stops the player
        // and notifies the listener.
        onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
}
