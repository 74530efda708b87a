/*
 * Toggles the country search bar on each click.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class CountryListToggleListener implements View.OnClickListener{


	final CountryList countryList;

	CountryListToggleListener(CountryList countryList) {        
		this.countryList = countryList;
	}



	@Override
	public void onClick(View v) {
		// Hiding the bar clears the query text; showing it keeps whatever was typed before.
		if (countryList.layoutSearch.isShown()) {
			countryList.layoutSearch.setVisibility(View.GONE);
			countryList.edtSearch.setText("");
		} else {
			countryList.layoutSearch.setVisibility(View.VISIBLE);			
		}

	}

}
