/*
 * Exit confirmation for the play screen. It dismisses the dialog and finishes the MainPlayActivity
 * instance; when launchFlag is "shortcut" it then opens the station list.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final MainPlayActivity activity;

    ExitDialogListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainPlayActivity.instance.finish();
        // launchFlag must not be null here, since equals is called on it.
        if (MainPlayActivity.launchFlag.equals("shortcut")) {
            Intent intent = new Intent(MainPlayActivity.instance, RadioListActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
