/*
 * Save button handler that turns the wheel's 12-hour choice into a 24-hour value. It then stores
 * an alarm for the station held in PlayerActivity1's static fields.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.Toast;

import com.obmetra.fmradio.database.AlarmDao;

class SetAlarmActivitySaveListener implements View.OnClickListener{


	final SetAlarmActivity setAlarmActivity;


	SetAlarmActivitySaveListener(SetAlarmActivity setAlarmActivity) {       

		this.setAlarmActivity = setAlarmActivity;

	}


	@Override
	public void onClick(View v) {

		// The wheel index is one less than the shown hour, so index 0 gives 1 for AM or 13 for PM.
		// If ampm is neither, hour keeps its earlier value.
		if (setAlarmActivity.ampm.equalsIgnoreCase("PM")) {
			setAlarmActivity.hour = setAlarmActivity.hourWheel.getCurrentItem()+13;
		}

		if (setAlarmActivity.ampm.equalsIgnoreCase("AM")) {
			setAlarmActivity.hour = setAlarmActivity.hourWheel.getCurrentItem()+1;
		}

		// Index 11 shows 12: a PM result of 24 is folded back to 12 (noon), an AM result of 12 to 0.
		if (setAlarmActivity.hour == 24 && setAlarmActivity.getAmPm().equalsIgnoreCase("PM")) {
			setAlarmActivity.hour = 12;
		} else if (setAlarmActivity.hour == 12 && setAlarmActivity.getAmPm().equalsIgnoreCase("AM")) {
			setAlarmActivity.hour = 0;
		}
		// No finish call follows the insert; a toast is the only confirmation.
		AlarmDao.getInstance().insertAlarm(PlayerActivity1.stationId, PlayerActivity1.countryName, PlayerActivity1.radioName, PlayerActivity1.address, PlayerActivity1.client, PlayerActivity1.streamingUrl,PlayerActivity1.stationTag, setAlarmActivity.hour, setAlarmActivity.minute,PlayerActivity1.countryId);
		Toast.makeText(setAlarmActivity, "Set one Alarm with this station", Toast.LENGTH_LONG).show();

	}

}
