/*
 * Pauses the shared radio player when a call rings and resumes it when the line goes idle. The
 * static PlayerActivity1.playingBeforeCall carries whether audio was on at ring time from one
 * state callback to the next.
 */
package com.obmetra.fmradio.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class PhoneCallStateListener extends PhoneStateListener{

    final PlayerActivity1 activity;

    PhoneCallStateListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if(state==TelephonyManager.CALL_STATE_RINGING){
            //INCOMING call
            //do all necessary action to pause the audio
            Log.d("PHONE STATE", "RINGING");
            if(PlayerActivity1.radioPlayer!=null){
                // This is read before pausing, because isPlaying() would report false after
                // pause().
                PlayerActivity1.playingBeforeCall = PlayerActivity1.radioPlayer.isPlaying();
                PlayerActivity1.radioPlayer.pause();
            }
            Log.d("PHONE STATE", "RINGING"+PlayerActivity1.playingBeforeCall);
        }else if(state==TelephonyManager.CALL_STATE_IDLE){
            //Not IN CALL
            if(PlayerActivity1.playingBeforeCall){
                // Resuming also needs inBackground to be true. Otherwise the flag stays set, and a
                // later idle event can still resume.
                if(PlayerActivity1.radioPlayer!=null&&PlayerActivity1.inBackground) {
                    // The flag is cleared first, so repeated idle events do not call play() again.
                    PlayerActivity1.playingBeforeCall = false;
                    PlayerActivity1.radioPlayer.play();
                }
            }
        } else if(state==TelephonyManager.CALL_STATE_OFFHOOK){
            //A call is dialing, active or on hold
            Log.d("PHONE STATE", "OFFHOOK");
            Log.d("PHONE STATE", "OFFHOOK"+PlayerActivity1.playingBeforeCall);
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
