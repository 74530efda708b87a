/*
 * Stops the player screen's shared static player when the phone rings and restarts it when the
 * phone is idle again. At ringing it records whether the player was playing in
 * PlayerActivity.playingBeforeCall. Idle resumes only when that flag, the player and
 * fromBackground are all set. The flag is cleared first, so a later idle does not start playback
 * again.
 */
package com.obmetra.fmradio.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class PhoneCallListener extends PhoneStateListener {
    final PlayerActivity activity;

    PhoneCallListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            Log.d("PHONE STATE", "RINGING");
            if (PlayerActivity.player != null) {
                // Read before stop, so the state from before the call is kept.
                PlayerActivity.playingBeforeCall = PlayerActivity.player.isPlaying();
                PlayerActivity.player.stop();
            }
            Log.d("PHONE STATE", "RINGING" + PlayerActivity.playingBeforeCall);
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Phone is idle again: resume if playback was interrupted by the call
            if (PlayerActivity.playingBeforeCall && PlayerActivity.player != null && PlayerActivity.fromBackground) {
                PlayerActivity.playingBeforeCall = false;
                PlayerActivity.player.play();
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            Log.d("PHONE STATE", "OFFHOOK");
            Log.d("PHONE STATE", "OFFHOOK" + PlayerActivity.playingBeforeCall);
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
