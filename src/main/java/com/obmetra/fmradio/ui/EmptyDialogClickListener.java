/*
 * Dialog click listener whose onClick body is empty, so a press takes no action of its own. The
 * stored activity is never read.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final PlayerActivity1 activity;

    EmptyDialogClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
