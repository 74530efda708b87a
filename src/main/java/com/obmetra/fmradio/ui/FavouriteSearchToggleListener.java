/*
 * Shows or hides the search bar on each click; hiding it also clears the query text, so a reopened
 * bar starts empty.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class FavouriteSearchToggleListener implements View.OnClickListener {
    final FavouriteListActivity activity;

    FavouriteSearchToggleListener(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void onClick(View view) {
        if (activity.layoutSearch.isShown()) {
            activity.layoutSearch.setVisibility(View.GONE);
            activity.edtSearch.setText("");
        } else {
            activity.layoutSearch.setVisibility(View.VISIBLE);
        }
    }
}
