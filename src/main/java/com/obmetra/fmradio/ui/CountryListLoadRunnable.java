/*
 * Runnable that starts a WebServiceTask on the countries URL from AppUtils. It passes CountryList
 * twice, along with 100, true and a please-wait message.
 */
package com.obmetra.fmradio.ui;

import com.obmetra.fmradio.app.AppUtils;
import com.obmetra.fmradio.callback.WebServiceTask;

class CountryListLoadRunnable implements Runnable{


	final CountryList countryList;


	CountryListLoadRunnable(CountryList countryList) {     

		this.countryList = countryList;

	}

	@Override
	public void run() {    
		new WebServiceTask(countryList, AppUtils.getCountriesUrl(), 100, countryList, true, "Please Wait Loading District List...").execute();
	}

}
