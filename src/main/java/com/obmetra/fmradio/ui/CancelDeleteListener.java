/*
 * Negative button of the delete-favorite confirmation. It only dismisses the dialog, so the
 * favourites list is left unchanged.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteFavoriteListener deleteListener;

    CancelDeleteListener(DeleteFavoriteListener deleteFavoriteListener) {
        this.deleteListener = deleteFavoriteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
