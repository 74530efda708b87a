/*
 * Cancel button handler that finishes the activity returned by SetAlarmActivity.getInstance,
 * closing the screen without saving an alarm.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class SetAlarmActivityCancelListener implements View.OnClickListener{


	final SetAlarmActivity setAlarmActivity;


	SetAlarmActivityCancelListener(SetAlarmActivity setAlarmActivity) {       

		this.setAlarmActivity = setAlarmActivity;

	}


	@Override
	public void onClick(View v) {	
		
		setAlarmActivity.getInstance().finish();

	}

}
