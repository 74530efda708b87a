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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        try {

            if (activity.searchEdit.getText().toString().length() != 0) {

                // radioItems is cleared first so it holds only the matches for the current query.
                RadioListActivity.radioItems.clear();

                for (int j = 0; j < RadioListActivity.searchResults.size(); j++) {
                    String radioName = ((RadioData) RadioListActivity.searchResults.get(j)).b;
                    String searchText = activity.searchEdit.getText().toString();
                    // This is a case-insensitive substring match on field b, so "fm" matches
                    // "Radio FM One". A null b throws and is caught below, which ends filtering
                    // part-way.
                    if (radioName.toLowerCase().contains(searchText.toLowerCase())) {
                        // Only fields a, b, d, e, f and g are copied, so h is not carried into the
                        // results.
                        RadioData itemDetails = new RadioData();
                        itemDetails.a = ((RadioData) RadioListActivity.searchResults.get(j)).a;
                        itemDetails.d = ((RadioData) RadioListActivity.searchResults.get(j)).d;
                        itemDetails.e = ((RadioData) RadioListActivity.searchResults.get(j)).e;
                        itemDetails.g = ((RadioData) RadioListActivity.searchResults.get(j)).g;
                        itemDetails.f = ((RadioData) RadioListActivity.searchResults.get(j)).f;
                        itemDetails.b = ((RadioData) RadioListActivity.searchResults.get(j)).b;
                        RadioListActivity.radioItems.add(itemDetails);
                    }
                }

                // A new adapter is set on every keystroke.
                RadioListAdapter adapter = new RadioListAdapter(activity, activity, RadioListActivity.radioItems);
                activity.radioListView.setAdapter(adapter);
                activity.radioListView.invalidate();
            } else {
                // An empty query shows searchResults directly rather than a copy of it.
                RadioListAdapter adapter = new RadioListAdapter(activity, activity, RadioListActivity.searchResults);
                activity.radioListView.setAdapter(adapter);
                activity.radioListView.invalidate();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
