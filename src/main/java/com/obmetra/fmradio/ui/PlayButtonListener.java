/*
 * Play/pause toggle of the play screen. It asks the bound radio service whether it is playing,
 * then pauses or plays it. The button image follows: the play image while paused, the stop image
 * while playing.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.ImageView;

import com.obmetra.fmradio.R;

class PlayButtonListener implements View.OnClickListener {
    final MainPlayActivity activity;
    private final ImageView button;

    PlayButtonListener(MainPlayActivity mainPlayActivity,ImageView playButton) {
        activity=mainPlayActivity;
        button=playButton;
    }

    @Override
    public void onClick(View view) {
        // radioService is the static field set by RadioServiceConnection, and it must be connected
        // before this click.
        if (MainPlayActivity.radioService.isPlaying()) {
            MainPlayActivity.radioService.pause();
            this.button.setImageResource(R.drawable.bg_btn_play);
        } else {
            MainPlayActivity.radioService.play();
            button.setImageResource(R.drawable.bg_btn_stop);
        }
    }
}
