/*
 * Positive button of the delete-favorite confirmation built by DeleteFavoriteListener. It deletes
 * the favorite at the captured position, reloads the favourites in the background and dismisses
 * the dialog.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteFavoriteListener deleteListener;
    /**
     * Index into the static FavouriteListActivity.favourites list, as it stood when the row's
     * delete listener was built.
     */
    private final int position;

    ConfirmDeleteListener(DeleteFavoriteListener deleteFavoriteListener, int position) {
        this.deleteListener = deleteFavoriteListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new FavoriteDao is set as the activity's dataHelper and opened before the delete; it
        // is not closed here.
        deleteListener.adapter.activity.dataHelper = new FavoriteDao(deleteListener.adapter.activity);
        deleteListener.adapter.activity.dataHelper.open();
        deleteListener.adapter.activity.dataHelper.deleteFavorite(((RadioData) FavouriteListActivity.favourites.get(position)).id);
        deleteListener.adapter.activity.loadFavouritesInBackground();
        dialog.dismiss();
    }
}
