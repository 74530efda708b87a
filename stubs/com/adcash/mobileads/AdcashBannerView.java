package com.adcash.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Adcash banner: a plain, empty view that loads no ad.
 */
public class AdcashBannerView extends View {

	public AdcashBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads the banner: the stand-in loads nothing.
	 */
	public void a() {
	}
}
