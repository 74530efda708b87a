/*
 * Sets the music stream volume to the seek bar position on every change, whether from the user or
 * from code, and shows the result as a number.
 */
package com.obmetra.fmradio.ui;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlayerActivity1 activity;

    VolumeSeekBarListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioManager audioManager = (AudioManager) activity.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // The progress is used directly as the volume index, and flag 0 asks for no system volume
        // UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0);
        // shown as a rough percentage, capped at 100
        int volumePercentage = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)*7;
        // The value shown is read back from the system, not taken from progress. For example,
        // index 10 gives 70, and index 15 gives 105, which shows as 100.
        if(volumePercentage>100){
            activity.volumeText.setText("100");
        }else {
            activity.volumeText.setText((volumePercentage)+"");
        }
    }
}
