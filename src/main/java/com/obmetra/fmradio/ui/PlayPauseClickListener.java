package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * The first click only builds the OptionsDialog in mode 1. Later clicks toggle whether it is
 * shown.
 */
class PlayPauseClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    PlayPauseClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {


        if(activity.stationLoader==null){
            activity.stationLoader = new OptionsDialog(PlayerActivity.instance, 1);
        }else if(activity.stationLoader.isDialogShowing()){
            activity.stationLoader.hideDialog();
        }else{
            activity.stationLoader.showDialog();
        }
    }
}
