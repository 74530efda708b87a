/*
 * Opens CountryList from the splash screen and then finishes the splash, so back does not return
 * to it.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;

class SplashToCountryListRunnable implements Runnable {

	final Splash splash;
	SplashToCountryListRunnable(Splash splash) {
		this.splash = splash;
	}
	@Override
	public void run() {
		splash.startActivity(new Intent(splash,
				CountryList.class));
		splash.finish();

	}

}
