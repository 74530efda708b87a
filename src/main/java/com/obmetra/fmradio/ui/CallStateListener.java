package com.obmetra.fmradio.ui;

import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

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
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // Ringing mutes the music stream, keeping its volume. The playing flag is read from the
            // service before the pause.
            muteMusic();
            if (MainPlayActivity.radioService != null) {
                MainPlayActivity.playing = MainPlayActivity.radioService.isPlaying();
                MainPlayActivity.radioService.pause();
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Idle gives back the volume that a call muted and resumes only if playing and
            // notificationShown are both set. The flag is cleared first, so playback resumes once.
            if (volumeBeforeCall >= 0) {
                this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforeCall, 10);
                volumeBeforeCall = -1;
            }
            if ((MainPlayActivity.playing) && (MainPlayActivity.radioService != null) && (MainPlayActivity.notificationShown)) {
                MainPlayActivity.playing = false;
                MainPlayActivity.radioService.play();
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Off hook mutes too, for an outgoing call that never rang.
            muteMusic();
        }
        super.onCallStateChanged(state, incomingNumber);
    }

    /**
     * Mutes the music stream, keeping the volume that the call found unless one is kept already.
     */
    private void muteMusic() {
        if (volumeBeforeCall < 0) {
            volumeBeforeCall = this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }
}
