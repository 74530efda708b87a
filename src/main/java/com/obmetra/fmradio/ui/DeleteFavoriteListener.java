/*
 * Delete button of one favourites row. It shows a Yes/No dialog that names the station at this
 * row's position. Yes goes to ConfirmDeleteListener with the same position, and No goes to
 * CancelDeleteListener.
 */
package com.obmetra.fmradio.ui;

import android.app.AlertDialog;
import android.view.View;

import com.obmetra.fmradio.models.RadioData;

class DeleteFavoriteListener implements View.OnClickListener {

    final FavouriteAdapter adapter;
    /**
     * Row index in FavouriteListActivity.favourites, fixed when the adapter creates this listener.
     */
    private final int position;

    DeleteFavoriteListener(FavouriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Delete from Favorites");
        // The station name is read from the static list at click time, not when the listener is
        // built.
        builder.setMessage("Do you really want to delete " + ((RadioData) FavouriteListActivity.favourites.get(this.position)).stationName + " from your favorites?");
        ConfirmDeleteListener confirmListener = new ConfirmDeleteListener(this, this.position);
        builder.setPositiveButton("Yes", confirmListener);
        CancelDeleteListener cancelListener = new CancelDeleteListener(this);
        builder.setNegativeButton("No", cancelListener);
        builder.create().show();
    }
}
