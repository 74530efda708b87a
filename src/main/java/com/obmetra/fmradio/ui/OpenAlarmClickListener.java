package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the SetAlarm screen on top of the player.
 */
class OpenAlarmClickListener implements View.OnClickListener {

    final PlayerActivity1 activity1;

    OpenAlarmClickListener(PlayerActivity1 playerActivity1) {
        activity1 = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity1, SetAlarm.class);
        activity1.startActivity(intent);
    }
}
