package com.obmetra.fmradio.ui;

import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener {

    final MainPlayActivity activity;
    /**
     * The music volume that a call muted, -1 while none is muted.
     */
    int volumeBeforeCall = -1;

    CallStateListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // 1 = ringing, 0 = idle, 2 = off hook; stream 3 is the music stream
        if (state == 1) {
            // Ringing mutes the music stream, keeping its volume. The playing flag is read from the
            // service before the pause.
            if (volumeBeforeCall < 0) {
                volumeBeforeCall = this.activity.audioManager.getStreamVolume(3);
            }
            this.activity.audioManager.setStreamVolume(3, 0, 0);
            if (MainPlayActivity.radioService != null) {
                MainPlayActivity.playing = MainPlayActivity.radioService.isPlaying();
                MainPlayActivity.radioService.pause();
            }
        } else if (state == 0) {
            // Idle gives back the volume that a call muted and resumes only if playing and
            // notificationShown are both set. The flag is cleared first, so playback resumes once.
            if (volumeBeforeCall >= 0) {
                this.activity.audioManager.setStreamVolume(3, volumeBeforeCall, 10);
                volumeBeforeCall = -1;
            }
            if ((MainPlayActivity.playing) && (MainPlayActivity.radioService != null) && (MainPlayActivity.notificationShown)) {
                MainPlayActivity.playing = false;
                MainPlayActivity.radioService.play();
            }
        } else if (state == 2) {
            // Off hook keeps the volume unless ringing already did, as for an outgoing call.
            if (volumeBeforeCall < 0) {
                volumeBeforeCall = this.activity.audioManager.getStreamVolume(3);
            }
            this.activity.audioManager.setStreamVolume(3, 0, 0);
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
