package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Same toggle as PlayPauseClickListener, but for PlayerActivity1's holder: the first click only
 * builds the dialog.
 */
class PlayPauseButtonClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    PlayPauseButtonClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        if(activity.holder==null){
            activity.holder =new OptionsDialog(PlayerActivity1.instance,1);
        }else if(activity.holder.isDialogShowing()){
            activity.holder.hideDialog();
        }else{
            activity.holder.showDialog();
        }
    }
}
