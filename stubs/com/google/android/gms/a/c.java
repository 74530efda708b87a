package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics: one instance a process. It sends nothing; each screen's start
 * and stop is written to the log under the tag "Analytics".
 */
public class c {

	private static c instance;

	private final Logger logger = new Logger();

	public static synchronized c a(Context context) {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	public void a(boolean dryRun) {
	}

	public Logger d() {
		return logger;
	}

	/**
	 * The tracker configured by an xml resource.
	 */
	public k a(int configResId) {
		return new k();
	}

	/**
	 * The tracker of a property id.
	 */
	public k a(String trackingId) {
		return new k();
	}

	/**
	 * Reports that the activity started.
	 */
	public void a(Activity activity) {
		Log.i("Analytics", "start " + activity.getClass().getSimpleName());
	}

	/**
	 * Reports that the activity stopped.
	 */
	public void c(Activity activity) {
		Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
	}

	public static class Logger {

		public void a(int level) {
		}
	}
}
