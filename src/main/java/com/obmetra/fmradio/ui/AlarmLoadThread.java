/*
 * Worker that reloads alarms off the main thread, dismisses the progress dialog, then sends code 1
 * so the handler rebinds the list.
 */
package com.obmetra.fmradio.ui;

import android.os.Message;

class AlarmLoadThread extends Thread {

	final AlarmActivity alarmActivity;
	AlarmLoadThread(AlarmActivity alarmActivity) {
		this.alarmActivity = alarmActivity;
		
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		alarmActivity.reloadAlarms();

		alarmActivity.progressDialog.dismiss();
		alarmActivity.handler.sendMessage(msg);
	}
}
