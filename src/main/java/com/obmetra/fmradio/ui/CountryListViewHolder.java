/*
 * Caches the name view of a country row so recycled rows skip lookups.
 */
package com.obmetra.fmradio.ui;

import android.widget.TextView;

class CountryListViewHolder {
    public TextView districtName;


	final CountryListAdapter adapter;


	CountryListViewHolder(CountryListAdapter adapter) {      

		this.adapter = adapter;
	}
}
