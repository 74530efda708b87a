package com.google.android.gms.a;

/**
 * Stand-in for an analytics tracker: it tracks nothing.
 */
public class k {

	public void c(boolean autoActivityTracking) {
	}
}
