/*
 * Toggles playback from the play/pause image and switches the image to the opposite action: the
 * play icon when pausing, the pause icon when starting.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.ImageView;

import com.obmetra.fmradio.R;

class PlayPauseImageClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    PlayPauseImageClickListener(PlayerActivity1 playerActivity1, ImageView playPause) {
        activity = playerActivity1;
        this.imageView = playPause;
    }

    private final ImageView imageView;

    @Override
    public void onClick(View view) {
        // radioPlayer has to be non-null here. Resuming goes through the activity's startPlayback,
        // not radioPlayer.play().
        if(PlayerActivity1.radioPlayer.isPlaying()){
            imageView.setImageResource(R.drawable.bg_btn_play);
            PlayerActivity1.radioPlayer.pause();
        }else {
            imageView.setImageResource(R.drawable.bg_btn_pause);
            activity.startPlayback();
        }
    }
}
