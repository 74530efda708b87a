/*
 * Answers the No button of the delete-from-favourites dialog opened on a long press by closing the
 * dialog, leaving every favourite unchanged.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class FavouriteDeleteCancelListener implements DialogInterface.OnClickListener {
    final FavouriteItemLongClickListener listener;

    FavouriteDeleteCancelListener(FavouriteItemLongClickListener favouriteItemLongClickListener) {
        listener = favouriteItemLongClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // on pressing cancel button
        dialog.dismiss();
    }
}
