/*
 * Callback held by ActionDialog: both a methods do nothing, while b finishes the dialog's activity
 * and then kills the app's own process.
 */
package com.obmetra.fmradio.ui;

class AdKillProcessCallback extends com.adcash.mobileads.k{

	
	final ActionDialog activity;
	
	
	AdKillProcessCallback(ActionDialog activity) {
       
		this.activity = activity;
		
	}



	@Override
	public void a(int result) {

	}

	@Override
	public void a() {

	}

	@Override
	public void b() {
		try {
			activity.activity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
		}

	}

}
