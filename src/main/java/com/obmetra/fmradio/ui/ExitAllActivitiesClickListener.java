/*
 * Exit handler for an ActionDialog that stops audio and closes the app's screens. It dismisses the
 * dialog and cancels all notifications through NotificationHelper. It then pauses both the
 * PlayerActivity1 player and MainPlayActivity's radio service, and finishes each screen whose
 * static instance is set.
 */
package com.obmetra.fmradio.ui;

import android.content.Context;
import android.view.View;

class ExitAllActivitiesClickListener implements View.OnClickListener {

    final ActionDialog owner;

    ExitAllActivitiesClickListener(ActionDialog confirmDialog, Context context) {
        owner = confirmDialog;
        this.context = context;
    }

    private final Context context;

    @Override
    public void onClick(View view) {
        // Notifications are cancelled and the players paused before every known screen is
        // finished. Each static instance may be null.
        owner.dialog.dismiss();
        // All notifications are cancelled, not only the playing one, using the context passed in
        // at construction.
        NotificationHelper.cancelAllNotifications(context);
        // Pausing stops the sound but leaves both player fields assigned, so code that checks them
        // for null will still find them set.
        if (PlayerActivity1.radioPlayer != null) {
            PlayerActivity1.radioPlayer.pause();
        }
        if (MainPlayActivity.radioService != null) {
            MainPlayActivity.radioService.pause();
        }
        if (MainPlayActivity.instance != null) {
            MainPlayActivity.instance.finish();
        }
        if (PlayerActivity1.instance != null) {
            PlayerActivity1.instance.finish();
        }
        if (DisclaimerActivity.instance != null) {
            DisclaimerActivity.instance.finish();
        }
        if (FavouriteListActivity.instance != null) {
            FavouriteListActivity.instance.finish();
        }
        if(AlarmActivity.instance!=null){
            AlarmActivity.instance.finish();
        }
        if (RadioListActivity.instance != null) {
            RadioListActivity.instance.finish();
        }
        if (CountryList.instance != null) {
            CountryList.instance.finish();
        }
        if (SetAlarm.instance != null) {
            SetAlarm.instance.finish();
        }
        if (SleepTimerSelectorActivity.instance != null) {
            SleepTimerSelectorActivity.instance.finish();
        }
    }
}
