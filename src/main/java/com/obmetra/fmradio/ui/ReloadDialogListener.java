/*
 * Dialog button that reloads the play screen's station list by posting a MainLoadingRunnable to
 * the UI thread, where the request is started.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {

    final MainPlayActivity activity;

    ReloadDialogListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.runOnUiThread(new MainLoadingRunnable(this));
    }
}
