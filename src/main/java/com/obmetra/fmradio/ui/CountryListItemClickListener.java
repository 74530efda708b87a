/*
 * Passes the tapped row's position to CountryList.openCountry; the view and row id arguments are
 * not used.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.AdapterView;

//Countrylist item click listener
class CountryListItemClickListener implements AdapterView.OnItemClickListener{

	final CountryList countryList;

	CountryListItemClickListener(CountryList countryList) {        
		this.countryList = countryList;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		countryList.openCountry(position);
	}

}
