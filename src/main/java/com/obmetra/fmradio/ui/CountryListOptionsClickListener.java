/*
 * Shows or hides the country screen's options dialog, built in mode 7 on the first click and kept
 * on the activity so later clicks reuse it.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

//Countrylist Play Option Listener
class CountryListOptionsClickListener implements View.OnClickListener {

	final CountryList countryList;


	CountryListOptionsClickListener(CountryList countryList) {        
		this.countryList = countryList;
	}

	@Override
	public void onClick(View v) {
		// The first click only constructs the dialog; later clicks toggle it between shown and
		// hidden.
		if (countryList.optionsDialog == null) {
			// Held by CountryList rather than here, so any code that reads optionsDialog sees this
			// same dialog.
			countryList.optionsDialog = new OptionsDialog(countryList, 7);
		} else {
			if (countryList.optionsDialog.isDialogShowing()) {
				countryList.optionsDialog.hideDialog();
			} else {
				countryList.optionsDialog.showDialog();
			}
		}

	}

}
