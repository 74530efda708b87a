/*
 * Loads favourites off the calling thread, dismisses the activity's progress dialog, then sends
 * what = 1 to the activity's handler so the list is rebuilt there.
 */
package com.obmetra.fmradio.ui;

import android.os.Message;

class FavouriteLoadThread extends Thread {
    final FavouriteListActivity activity;

    FavouriteLoadThread(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.loadFavourites();
        activity.progressDialog.dismiss();
        activity.handler.sendMessage(msg);
    }
}
