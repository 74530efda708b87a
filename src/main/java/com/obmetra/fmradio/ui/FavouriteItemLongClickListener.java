package com.obmetra.fmradio.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obmetra.fmradio.models.RadioData;

class FavouriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavouriteListActivity activity;

    FavouriteItemLongClickListener(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    /**
     * The station is read from FavouriteListActivity.favourites at this position, so the position
     * must be valid in that list. Deletion happens only if Yes is pressed.
     */
    public boolean onItemLongClick(AdapterView arg0, View arg1, int position,
                                   long arg3) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle("Delete from Favorites");

        // Setting Dialog Message
        alertDialog.setMessage("Do you really want to delete " + ((RadioData) FavouriteListActivity.favourites.get(position)).stationName + " from your favorites?");

        // On pressing Yes button
        alertDialog.setPositiveButton("Yes",
                new FavouriteDeleteConfirmListener(this, position));

        // On pressing No button
        alertDialog.setNegativeButton("No",
                new FavouriteDeleteCancelListener(this));

        // Showing Alert Message
        alertDialog.create().show();

        // Returning true consumes the long press, so no item click plays the station after it.
        return true;
    }
}
