package com.adcash.mobileads;

import android.app.Activity;

/**
 * Stand-in for the Adcash interstitial: it shows no ad and tells its listener at once that the
 * ad was closed.
 */
public class d_2 {

	private k listener;

	public d_2(String adUnitId, Activity activity) {
	}

	public void setAdListener(k listener) {
		this.listener = listener;
	}

	/**
	 * Shows the interstitial: with no ad to show, it is closed straight away.
	 */
	public void a() {
		if (listener != null) {
			listener.b();
		}
	}
}
