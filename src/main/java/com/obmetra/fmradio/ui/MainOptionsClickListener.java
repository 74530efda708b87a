/*
 * Shows or hides MainPlayActivity's options dialog, built in mode 1 on the first click and stored
 * on the activity.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class MainOptionsClickListener implements View.OnClickListener {

    final MainPlayActivity activity;

    MainOptionsClickListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    /**
     * The first click creates the options dialog, which shows itself on construction. Later clicks
     * toggle that same dialog.
     */
    @Override
    public void onClick(View view) {
        if (activity.optionsDialog == null) {
            // The dialog's context is the static MainPlayActivity.instance, not the activity
            // field, so that static must be set before the first click.
            activity.optionsDialog = new OptionsDialog(MainPlayActivity.instance, 1);
            return;
        }
        if (activity.optionsDialog.isDialogShowing()) {
            activity.optionsDialog.hideDialog();
            return;

        }
        activity.optionsDialog.showDialog();

    }
}
