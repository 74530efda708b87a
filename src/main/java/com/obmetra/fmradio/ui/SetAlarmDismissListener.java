/*
 * Dismiss button handler; like the back handler, it finishes the activity from
 * SetAlarm.getInstance.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class SetAlarmDismissListener implements View.OnClickListener{


	final SetAlarm setAlarm;


	SetAlarmDismissListener(SetAlarm setAlarm) {       
        
		this.setAlarm = setAlarm;
		
	}


	@Override
	public void onClick(View v) { 

		setAlarm.getInstance().finish();

	}

}
