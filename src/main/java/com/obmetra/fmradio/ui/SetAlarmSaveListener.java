/*
 * Save handler for the SetAlarm screen. It copies the picker time into the calendar, shows it in
 * 12-hour form and stores an alarm for the station in PlayerActivity1's static fields.
 */
package com.obmetra.fmradio.ui;

import android.view.View;
import android.widget.Toast;

import com.obmetra.fmradio.database.AlarmDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SetAlarmSaveListener implements View.OnClickListener {


	final SetAlarm setAlarm;



	SetAlarmSaveListener(SetAlarm setAlarm) {      

		this.setAlarm = setAlarm;
		
	}



	@Override
	public void onClick(View v) {

		setAlarm.calendar.set(Calendar.HOUR_OF_DAY, setAlarm.timePicker.getHourOfDay());
		setAlarm.calendar.set(Calendar.MINUTE, setAlarm.timePicker.getMinute());
		// The hh:mm a pattern formats 14:05 as 02:05 PM, using the default locale's am/pm text.
		String curTime = new SimpleDateFormat("hh:mm a").format(setAlarm.calendar.getTime());		
		setAlarm.timeText.setText(curTime);

		// The stored hour stays in 24-hour form, 0 to 23, as the picker gives it.
		setAlarm.hour = setAlarm.timePicker.getHourOfDay();
		setAlarm.minute = setAlarm.timePicker.getMinute();
		AlarmDao.getInstance().insertAlarm(PlayerActivity1.stationId, PlayerActivity1.countryName, PlayerActivity1.radioName, PlayerActivity1.address, PlayerActivity1.client, PlayerActivity1.streamingUrl,PlayerActivity1.stationTag, setAlarm.hour, setAlarm.minute,PlayerActivity1.countryId);
		Toast.makeText(setAlarm, "Set one Alarm with this station", Toast.LENGTH_LONG).show();

	}

}
