/*
 * Dialog retry button that runs a LoadRadioDataRunnable on the UI thread, which asks again for the
 * current country's station list.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class RetryLoadClickListener implements DialogInterface.OnClickListener {

    final PlayerActivity1 activity;

    RetryLoadClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.runOnUiThread(new LoadRadioDataRunnable(this));
    }
}
