/*
 * Dialog button that reloads the player's station list by posting a PlayerLoadingRunnable to the
 * UI thread, where the request is started.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class ReloadConfirmListener implements DialogInterface.OnClickListener {

    final PlayerActivity activity;

    ReloadConfirmListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.runOnUiThread(new PlayerLoadingRunnable(this));
    }
}
