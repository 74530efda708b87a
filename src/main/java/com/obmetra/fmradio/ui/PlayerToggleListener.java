/*
 * Start/stop button of the player screen. While the static player is playing, a click shows the
 * play image and stops it. Otherwise it shows the stop image and has the activity play the current
 * station. PlayerActivity.player must be non-null when clicked.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.ImageView;

import com.obmetra.fmradio.R;

class PlayerToggleListener implements View.OnClickListener {

    final PlayerActivity activity;
    private final ImageView button;

    PlayerToggleListener(PlayerActivity playerActivity, ImageView btnStartStop) {
        activity = playerActivity;
        button = btnStartStop;
    }

    @Override
    public void onClick(View view) {
        if (PlayerActivity.player.isPlaying()) {
            button.setImageResource(R.drawable.bg_btn_play);
            PlayerActivity.player.stop();
            return;
        }
        button.setImageResource(R.drawable.bg_btn_stop);
        activity.playCurrentStation();
    }
}
