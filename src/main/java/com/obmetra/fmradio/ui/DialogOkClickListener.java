/*
 * Confirm handler for an ActionDialog. It dismisses the dialog, clears the app's stored data
 * through AppDataUtils with the context given at construction, and only then calls the owner's
 * onConfirm.
 */
package com.obmetra.fmradio.ui;

import android.content.Context;
import android.view.View;

import com.obmetra.fmradio.utils.AppDataUtils;

class DialogOkClickListener implements View.OnClickListener {

    final ActionDialog owner;

    DialogOkClickListener(ActionDialog confirmDialog, Context context) {
        owner = confirmDialog;
        this.context = context;
    }

    private final Context context;

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        AppDataUtils.clearAppData(context);
        owner.onConfirm();
    }
}
