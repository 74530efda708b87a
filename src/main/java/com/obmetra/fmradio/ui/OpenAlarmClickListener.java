/*
 * Opens the SetAlarm screen without finishing the player screen and without passing any extras.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

class OpenAlarmClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    OpenAlarmClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SetAlarm.class);
        activity.startActivity(intent);
    }
}
