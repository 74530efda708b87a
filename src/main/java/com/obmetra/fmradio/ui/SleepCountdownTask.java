package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Sleep timer that runs for activity.timerSeconds seconds and then stops playback and closes the
 * app screens.
 */
public class SleepCountdownTask extends AsyncTask {

    final PlayerActivity1 activity;

    public SleepCountdownTask(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    long endTime;
    int remainingSeconds;

    protected Void runCountdown(Void... voids) {
        // For example, 300 seconds give an end time 300000 ms from now, which is five minutes.
        endTime = System.currentTimeMillis()+(activity.timerSeconds)*1000;
        // The loop ends on wall-clock time, so remainingSeconds may not land exactly on zero. A
        // cancelled countdown ends here and shuts nothing down.
        while (!isCancelled() && System.currentTimeMillis() < endTime) {
            Log.d("SERVICE COUNTDOWN","RUNNING "+endTime);
            try {
                Thread.sleep(1000);
                remainingSeconds--;
                publishProgress(new Void[0]);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("SERVICE COUNTDOWN","RUNNING "+endTime);
        try {
            // Shutdown happens only if a stream is still playing at the end, PlayerActivity1's or
            // RadioService's once MainPlayActivity has taken it over. A paused one leaves
            // everything open.
            if (!isCancelled() && (PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying()
                    || MainPlayActivity.radioService != null && MainPlayActivity.radioService.isPlaying())) {
                Log.d(",,,,,,,,,stop.....", "onDestroy...");
                if (PlayerActivity1.radioPlayer != null) {
                    PlayerActivity1.radioPlayer.pause();
                }
                if (MainPlayActivity.radioService != null) {
                    MainPlayActivity.radioService.pause();
                }
                // The static player is nulled, so other code that reads radioPlayer must handle
                // null afterwards.
                PlayerActivity1.radioPlayer = null;
                activity.cancelSleepTimer();
                activity.moveTaskToBack(true);
                NotificationHelper.cancelPlayingNotification(activity,1);
                if (CountryList.instance != null) {
                    CountryList.instance.finish();
                }
                if (RadioListActivity.instance != null) {
                    RadioListActivity.instance.finish();
                }
                if (DisclaimerActivity.instance != null) {
                    DisclaimerActivity.instance.finish();
                }
                if (FavouriteListActivity.instance != null) {
                    FavouriteListActivity.instance.finish();
                }
                if (MainPlayActivity.instance != null) {
                    MainPlayActivity.instance.finish();
                }
                if (PlayerActivity1.instance != null) {
                    PlayerActivity1.instance.finish();
                }
            }
        } catch (Exception e) {
            // Any failure during shutdown is logged and swallowed, and the remaining finish calls
            // are skipped.
            Log.e("Error in Player", "On Destroy Method Error To Stop Media Player");
        }
        return null;
    }

    protected void publishCountdown(Void... voids){
        super.onProgressUpdate(voids);
        // The action and the extra key are the same string, and receivers must match both.
        Intent intent = new Intent("SET TEXT FOR BUTTON");
        intent.putExtra("SET TEXT FOR BUTTON",remainingSeconds);
        activity.sendBroadcast(intent);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return runCountdown((Void[]) objects);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Set on the UI thread before doInBackground starts, so the first broadcast shows
        // timerSeconds - 1.
        remainingSeconds = activity.timerSeconds;
        Log.d("SERVICE COUNTDOWN","START FROM BEGIN");
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        publishCountdown((Void[]) values);
    }
}
