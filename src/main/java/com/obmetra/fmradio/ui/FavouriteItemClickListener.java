/*
 * Plays the tapped favourite by passing its list position to the activity's playFavourite; the
 * other click arguments are ignored.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.AdapterView;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteListActivity activity;

    FavouriteItemClickListener(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
        this.activity.playFavourite(position);
    }
}
