/*
 * Handler for AlarmActivity. On message code 1 it binds a fresh AlarmListAdapter over the static
 * searchResults list to the activity's list view; other codes are ignored.
 */
package com.obmetra.fmradio.ui;

import android.os.Handler;
import android.os.Message;

class AlarmActivityHandler extends Handler {


	final AlarmActivity activity;

	AlarmActivityHandler(AlarmActivity activity) {      
		this.activity = activity;		
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AlarmListAdapter alarmAdapter = new AlarmListAdapter(activity,activity,AlarmActivity.searchResults);
			activity.listView.setAdapter(alarmAdapter);
			break;	
		}
	}

}
