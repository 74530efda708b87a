/*
 * Shows or hides PlayerActivity1's options dialog, kept on the activity so its state lasts between
 * clicks. The dialog takes the static PlayerActivity1.instance as its context, so that static must
 * be set before the first click.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Same toggle as PlayerOptionsClickListener, but for PlayerActivity1's options dialog: the first
 * click only builds the dialog.
 */
class OptionsButtonClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    OptionsButtonClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        if(activity.optionsDialog==null){
            activity.optionsDialog =new OptionsDialog(PlayerActivity1.instance,1);
        }else if(activity.optionsDialog.isDialogShowing()){
            activity.optionsDialog.hideDialog();
        }else{
            activity.optionsDialog.showDialog();
        }
    }
}
