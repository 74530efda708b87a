package com.obmetra.fmradio.ui;

import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener {

    final MainPlayActivity activity;

    CallStateListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // 1 = ringing, 0 = idle, 2 = off hook; stream 3 is the music stream
        if (state == 1) {
            // Ringing mutes the music stream. The playing flag is read from the service after the
            // pause.
            this.activity.audioManager.setStreamVolume(3, 0, 0);
            if (MainPlayActivity.radioService != null) {
                MainPlayActivity.radioService.pause();
                MainPlayActivity.playing = MainPlayActivity.radioService.isPlaying();
            }
        } else if (state == 0) {
            // Idle sets the stream to level 10 and resumes only if playing and notificationShown
            // are both set. The flag is cleared first, so playback resumes once.
            this.activity.audioManager.setStreamVolume(3, 10, 10);
            if ((MainPlayActivity.playing) && (MainPlayActivity.radioService != null) && (MainPlayActivity.notificationShown)) {
                MainPlayActivity.playing = false;
                MainPlayActivity.radioService.play();
            }
        } else if (state == 2) {
            this.activity.audioManager.setStreamVolume(3, 0, 0);
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
