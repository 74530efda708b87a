/*
 * Dialog button handler that retries by calling CountryList.loadCountries, whichever button was
 * pressed.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class CountryListDialogListener implements DialogInterface.OnClickListener{


	final CountryList countryList;


	CountryListDialogListener(CountryList countryList) {    
		this.countryList = countryList;
	}



	@Override
	public void onClick(DialogInterface dialog, int which) {
		countryList.loadCountries();
	}

}
