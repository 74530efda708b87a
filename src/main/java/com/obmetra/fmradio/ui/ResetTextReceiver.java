/*
 * Clears the play screen's button text on a "SET TEXT FOR BUTTON" broadcast whose same-named int
 * extra is 0 or missing.
 */
package com.obmetra.fmradio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResetTextReceiver extends BroadcastReceiver {

    final MainPlayActivity activity;

    ResetTextReceiver(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must not be null, since equals is called on it; a missing extra reads as the
        // default 0.
        if ((intent.getAction().equals("SET TEXT FOR BUTTON")) && (intent.getIntExtra("SET TEXT FOR BUTTON", 0) == 0)) {
            activity.button.setText("");
        }
    }
}
