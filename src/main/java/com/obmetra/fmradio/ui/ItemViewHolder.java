/*
 * Holds one favourites row's title text and icon views, tied to its FavouriteAdapter.
 */
package com.obmetra.fmradio.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    public TextView title;
    public ImageView icon;
    final FavouriteAdapter adapter;

    ItemViewHolder(FavouriteAdapter favouriteAdapter) {
        adapter = favouriteAdapter;
    }
}
