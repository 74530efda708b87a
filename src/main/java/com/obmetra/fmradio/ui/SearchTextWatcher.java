/*
 * Filters the station list as the search text changes. Only afterTextChanged does any work. It
 * rebuilds the static RadioListActivity.radioItems from the static full list searchResults, then
 * sets a new RadioListAdapter on the list view so the rows match. searchResults is only read here,
 * so clearing the query can bring back every station.
 */
package com.obmetra.fmradio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmetra.fmradio.models.RadioData;

class SearchTextWatcher implements TextWatcher {

    final RadioListActivity activity;

    SearchTextWatcher(RadioListActivity radioListActivity) {
        activity = radioListActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        try {

            // The query is read from searchEdit, not from the editable passed in. A query of only
            // spaces is not empty and matches names that contain a space.
            if (activity.searchEdit.getText().toString().length() != 0) {

                // radioItems is cleared first, so matches from the previous query do not remain.
                RadioListActivity.radioItems.clear();

                for (int j = 0; j < RadioListActivity.searchResults.size(); j++) {
                    String radioName = ((RadioData) RadioListActivity.searchResults.get(j)).stationName;
                    String searchText = activity.searchEdit.getText().toString();
                    // This is a case-insensitive substring match on the station name, so "fm"
                    // matches "Radio FM One". A null name throws and is caught below, which ends
                    // filtering part-way.
                    if (radioName.toLowerCase().contains(searchText.toLowerCase())) {
                        // Only id, stationName, address, web, streamingUrl and countryName are
                        // copied.
                        RadioData itemDetails = new RadioData();
                        // Matches are new objects, so changing a shown row's data does not touch
                        // the entry in searchResults.
                        itemDetails.id = ((RadioData) RadioListActivity.searchResults.get(j)).id;
                        itemDetails.address = ((RadioData) RadioListActivity.searchResults.get(j)).address;
                        itemDetails.web = ((RadioData) RadioListActivity.searchResults.get(j)).web;
                        itemDetails.countryName = ((RadioData) RadioListActivity.searchResults.get(j)).countryName;
                        itemDetails.streamingUrl = ((RadioData) RadioListActivity.searchResults.get(j)).streamingUrl;
                        itemDetails.stationName = ((RadioData) RadioListActivity.searchResults.get(j)).stationName;
                        RadioListActivity.radioItems.add(itemDetails);
                    }
                }

                // A new adapter is built on each change instead of refreshing the old one.
                RadioListAdapter adapter = new RadioListAdapter(activity, activity, RadioListActivity.radioItems);
                activity.radioListView.setAdapter(adapter);
                activity.radioListView.invalidate();
            } else {
                // An empty query puts every station back into radioItems, which the rows index.
                RadioListActivity.radioItems.clear();
                // Here the same objects from searchResults are added, not copies, unlike the
                // filtered branch.
                RadioListActivity.radioItems.addAll(RadioListActivity.searchResults);
                RadioListAdapter adapter = new RadioListAdapter(activity, activity, RadioListActivity.radioItems);
                activity.radioListView.setAdapter(adapter);
                activity.radioListView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
