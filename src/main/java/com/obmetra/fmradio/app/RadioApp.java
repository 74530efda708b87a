/*
 * Application that records its context at startup, creates the AlarmDao instance, and lazily
 * builds one tracker object per TrackerType in a synchronized cache.
 */
package com.obmetra.fmradio.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.a.k;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.database.AlarmDao;

import java.util.HashMap;

public class RadioApp extends Application {
	private static Context appContext;
	
	public RadioApp() {
		trackers = new HashMap();
	}
	
	public synchronized k getTracker(TrackerType trackerId) {
		// A cached null still counts as present, so a failed creation is not retried.
		if(!trackers.containsKey(trackerId)) {
			com.google.android.gms.a.c analytics = com.google.android.gms.a.c.a(appContext);
			analytics.a(false);
			analytics.d().a(0); 
			
			k tracker = null;
			// APP_TRACKER and the final else case are built from XML resources, and GLOBAL_TRACKER
			// is built from ANALYTICS_ID.
			if(trackerId == TrackerType.APP_TRACKER) {
				tracker = analytics.a(R.xml.app_tracker);
			} else if(trackerId == TrackerType.GLOBAL_TRACKER) {
				tracker = analytics.a(ANALYTICS_ID);
			} else {
				tracker = analytics.a(R.xml.ecommerce_tracker);
			}
			
			trackers.put(trackerId, tracker);
			if(tracker!=null)
				tracker.c(true);
			
			trackers.put(trackerId, tracker);
		}
		return (k) trackers.get(trackerId);
	}
	
	HashMap trackers;
	private static final String ANALYTICS_ID = "UA-XXXXXXXX-X";
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		// The constructor stores itself in AlarmDao's static instance, so getInstance returns it
		// once this has run.
		new AlarmDao(appContext);
	}
}
