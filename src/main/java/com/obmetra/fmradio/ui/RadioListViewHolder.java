/*
 * Caches the station name view of one row for reuse when rows are recycled.
 */
package com.obmetra.fmradio.ui;

import android.widget.TextView;

class RadioListViewHolder {
    public TextView stationName;    

    final RadioListAdapter adapter;

    RadioListViewHolder(RadioListAdapter adapter) {
        this.adapter = adapter;
    }

}
