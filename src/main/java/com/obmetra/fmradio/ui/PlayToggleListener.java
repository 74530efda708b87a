package com.obmetra.fmradio.ui;

import android.view.View;

class PlayToggleListener implements View.OnClickListener {

    final MainPlayActivity activity;

    PlayToggleListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    /**
     * The first click creates the options dialog, which shows itself on construction. Later clicks
     * toggle that same dialog.
     */
    @Override
    public void onClick(View view) {
        if (activity.stationLoader == null) {
            OptionsDialog optionsDialog = new OptionsDialog(MainPlayActivity.instance, 1);
            activity.stationLoader = optionsDialog;
            return;
        }
        if (activity.stationLoader.isDialogShowing()) {
            activity.stationLoader.hideDialog();
            return;

        }
        activity.stationLoader.showDialog();

    }
}
