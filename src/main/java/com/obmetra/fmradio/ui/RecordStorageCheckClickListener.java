/*
 * Starts a recording after checking the target directory and the free space. If recordingDir
 * exists, recording needs more than 10 free megabytes, or a memory dialog is shown. If it is
 * missing, the activity is asked to create it, and recording starts only if it then exists. Any
 * exception is printed, and the button reset below still runs.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

import java.io.File;

class RecordStorageCheckClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    RecordStorageCheckClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        // The stop button is shown before the checks run; unless recording starts, which disables
        // the start button, the start button shows again after them.
        activity.startRecordButton.setVisibility(View.GONE);
        activity.stopRecordButton.setVisibility(View.VISIBLE);
        try {
            File file = new File (activity.recordingDir);
            // The test below is strict: 10 free megabytes shows the memory dialog, while 11 starts
            // recording.
            long availableStorage = activity.getAvailableMegabytes();
            if(file.exists()){
                if(availableStorage>10){
                    activity.startRecording();
                }else{
                    activity.showMessageDialog("Memory Alert", "Sorry there is not enough space to store recorded file in your device.\nDelete some file to make free space");
                }
            }else{
                activity.createDirectory(file);
                if(file.exists()){
                    activity.startRecording();
                }else{
                    activity.showMessageDialog("Storage Alert", "Sorry cannot create Directory to your device");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.startRecordButton.isEnabled()) {
            activity.startRecordButton.setVisibility(View.VISIBLE);
            activity.stopRecordButton.setVisibility(View.GONE);
        }

    }
}
