/*
 * Local binder returned by RadioService.onBind; a client casts the IBinder to it and calls
 * getService to use the service's methods directly.
 */
package com.obmetra.fmradio.service;

import android.os.Binder;

/**
 * Hands the bound RadioService to its client.
 */
public class RadioBinder extends Binder {

	private final RadioService service;

	RadioBinder(RadioService service) {
		this.service = service;
	}

	public RadioService getService() {
		return service;
	}
}
