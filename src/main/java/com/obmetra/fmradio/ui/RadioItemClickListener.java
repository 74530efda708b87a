/*
 * Passes the position of a tapped row in the station list to the activity's playStation. The row
 * id argument is ignored.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.AdapterView;

class RadioItemClickListener implements AdapterView.OnItemClickListener {

    final RadioListActivity activity;

    RadioItemClickListener(RadioListActivity radioListActivity) {
        activity = radioListActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int listPosition, long l) {

        activity.playStation(listPosition);
    }
}
