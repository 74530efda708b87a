/*
 * Base activity that makes RadioApp build its app tracker on creation, hides the title bar, and
 * makes paired calls in onStart and onStop.
 */
package com.obmetra.fmradio.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class BaseActivity extends Activity{
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		RadioApp application = (RadioApp) getApplication();
		application.getTracker(TrackerType.APP_TRACKER);
		
		// This must run before subclasses call setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.a.c.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.a.c.a((Context) this).c(this);
	}
	
}
