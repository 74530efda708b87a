/*
 * Shows or hides PlayerActivity's options dialog and keeps it on the activity. The dialog uses the
 * static PlayerActivity.instance as its context, so that static must point at a live screen before
 * the first click.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * The first click only builds the OptionsDialog in mode 1. Later clicks toggle whether it is
 * shown.
 */
class PlayerOptionsClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    PlayerOptionsClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {


        if(activity.optionsDialog==null){
            activity.optionsDialog = new OptionsDialog(PlayerActivity.instance, 1);
        }else if(activity.optionsDialog.isDialogShowing()){
            activity.optionsDialog.hideDialog();
        }else{
            activity.optionsDialog.showDialog();
        }
    }
}
