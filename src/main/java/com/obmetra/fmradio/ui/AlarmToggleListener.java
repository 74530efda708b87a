/*
 * Shows or hides the alarm search bar on each click.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class AlarmToggleListener implements View.OnClickListener{

	final AlarmActivity alarmActivity;
	
	AlarmToggleListener(AlarmActivity alarmActivity) {        
		this.alarmActivity = alarmActivity;
	}

	@Override
	public void onClick(View v) {
		// Hiding the bar also empties the query; showing it leaves the field as it was.
		if (alarmActivity.layoutSearch.isShown()) {
			alarmActivity.layoutSearch.setVisibility(View.GONE);
			alarmActivity.edtSearch.setText("");
		} else {
			alarmActivity.layoutSearch.setVisibility(View.VISIBLE);			
		}
	}

}
