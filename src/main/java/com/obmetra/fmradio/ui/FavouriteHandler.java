/*
 * Receives the message FavouriteLoadThread sends after loading, with what set to 1, and on the
 * handler's thread sets a new FavouriteAdapter over filteredFavourites on the list; any other code
 * is ignored.
 */
package com.obmetra.fmradio.ui;

import android.os.Handler;
import android.os.Message;

class FavouriteHandler extends Handler {
    final FavouriteListActivity activity;

    FavouriteHandler(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                FavouriteAdapter adapter = new FavouriteAdapter(activity, activity, FavouriteListActivity.filteredFavourites);
                activity.listView.setAdapter(adapter);
                break;
            default:
                break;
        }
    }
}
