/*
 * Stop-record button on PlayerActivity1. It swaps the start and stop buttons back, then ends the
 * recording if an SD card is mounted and otherwise shows a long toast.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.Toast;

class StopRecordClickListener implements  View.OnClickListener {

    final PlayerActivity1 activity;

    StopRecordClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        // The buttons are reset first, so the UI returns to its idle state even when no storage is
        // found.
        activity.startRecordButton.setVisibility(View.VISIBLE);
        activity.stopRecordButton.setVisibility(View.GONE);
        // stopRecording is reached only while an SD card is mounted. Otherwise only a toast is
        // shown.
        if (activity.isSdCardMounted()) {
            activity.stopRecording();
        } else {
            // The application context outlives the activity, so the toast does not keep the screen
            // alive.
            Toast.makeText(activity.getApplicationContext(),
                    "sorry no storage found", Toast.LENGTH_LONG).show();
        }
    }
}
