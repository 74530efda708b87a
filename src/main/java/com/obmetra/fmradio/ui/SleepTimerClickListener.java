/*
 * Opens SleepTimerSelectorActivity for a result under the activity's timerRequestCode, so the
 * chosen time comes back through the player's onActivityResult.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

class SleepTimerClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    SleepTimerClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SleepTimerSelectorActivity.class);
        activity.startActivityForResult(intent, activity.timerRequestCode);
    }
}
