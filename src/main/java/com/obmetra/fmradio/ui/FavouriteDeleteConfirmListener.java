/*
 * Deletes a favourite when Yes is pressed in the long-press dialog: a new FavoriteDao is stored on
 * the activity and opened, the id of the entry at the pressed position in the static favourites
 * list goes to deleteFavorite, the list reloads in the background and the dialog closes.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

class FavouriteDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FavouriteItemLongClickListener listener;
    private final int position;

    FavouriteDeleteConfirmListener(FavouriteItemLongClickListener favouriteItemLongClickListener, int position) {
        listener = favouriteItemLongClickListener;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        listener.activity.dataHelper = new FavoriteDao(listener.activity);
        listener.activity.dataHelper.open();
        listener.activity.dataHelper.deleteFavorite(((RadioData) FavouriteListActivity.favourites.get(position)).id);
        listener.activity.loadFavouritesInBackground();
        dialog.dismiss();
    }
}
