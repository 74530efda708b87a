/*
 * Shows the splash layout without a title bar and, 3000 ms later, runs SplashToCountryListRunnable
 * through a Handler made on the main thread. requestWindowFeature is called before setContentView
 * because Android rejects window features requested after the content is set.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.obmetra.fmradio.R;

public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashToCountryListRunnable(this),
				3000L);
	}
}
