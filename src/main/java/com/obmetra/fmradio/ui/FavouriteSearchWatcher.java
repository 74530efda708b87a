/*
 * Filters favourites as the user types: filteredFavourites keeps the full set, and favourites is
 * rebuilt from it with only the matching entries and then bound to a new adapter. Each edit runs
 * the case-insensitive substring test on station names over the whole set again.
 */
package com.obmetra.fmradio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmetra.fmradio.models.RadioData;

class FavouriteSearchWatcher implements TextWatcher {
    final FavouriteListActivity activity;

    FavouriteSearchWatcher(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void afterTextChanged(Editable s) {

        // Example: the query "rock" keeps "Classic Rock FM" and drops "Jazz 24", since name and
        // query are both lower-cased before contains().
        if (activity.edtSearch.getText().toString().length() != 0) {
            FavouriteListActivity.favourites.clear();
            for (int j = 0; j < FavouriteListActivity.filteredFavourites.size(); j++) {
                if (((RadioData) FavouriteListActivity.filteredFavourites.get(j)).stationName.toLowerCase().contains((activity.edtSearch.getText().toString().toLowerCase()))) {
                    // Each match is added as a new RadioData holding copies of these fields, not
                    // as the object from filteredFavourites.
                    RadioData infos = new RadioData();

                    infos.id = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).id;
                    infos.address = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).address;
                    infos.web = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).web;
                    infos.countryName = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).countryName;
                    infos.streamingUrl = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).streamingUrl;
                    infos.stationName = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).stationName;
                    infos.countryId = ((RadioData) FavouriteListActivity.filteredFavourites.get(j)).countryId;

                    FavouriteListActivity.favourites.add(infos);
                }
            }

            // favourites is also the list the long-press and delete-confirm listeners index, so
            // rows and those listeners refer to the same entries.
            activity.adapter = new FavouriteAdapter(activity, activity, FavouriteListActivity.favourites);
            activity.listView.setAdapter(activity.adapter);
            activity.listView.invalidate();

        } else {
            // An empty query puts every favourite back into favourites, which the rows index.
            FavouriteListActivity.favourites.clear();
            FavouriteListActivity.favourites.addAll(FavouriteListActivity.filteredFavourites);
            activity.adapter = new FavouriteAdapter(activity, activity, FavouriteListActivity.favourites);
            activity.listView.setAdapter(activity.adapter);
            activity.listView.invalidate();
        }


    }

    /**
     * Only afterTextChanged reacts; the callbacks before and during an edit do nothing.
     */
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
