/*
 * Shows or hides RadioListActivity's options dialog. It is built in mode 0 on the first click,
 * with the held activity as context, and kept on the activity so later clicks show or hide that
 * same dialog.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class RadioListOptionsClickListener implements View.OnClickListener {

    final RadioListActivity activity;

    RadioListOptionsClickListener(RadioListActivity radioListActivity) {
        activity = radioListActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.optionsDialog == null) {
            // The same toggle as on the player screens, but in mode 0. The first click only builds
            // the dialog.
            activity.optionsDialog = new OptionsDialog(activity, 0);
        } else if (activity.optionsDialog.isDialogShowing()) {
            activity.optionsDialog.hideDialog();
        } else {
            activity.optionsDialog.showDialog();
        }
    }
}
