/*
 * Back button handler that finishes the activity returned by SetAlarm.getInstance.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class SetAlarmBackListener implements View.OnClickListener{


	final SetAlarm setAlarm;


	SetAlarmBackListener(SetAlarm setAlarm) {       
        
		this.setAlarm = setAlarm;
		
	}


	@Override
	public void onClick(View v) { 

		setAlarm.getInstance().finish();

	}

}
