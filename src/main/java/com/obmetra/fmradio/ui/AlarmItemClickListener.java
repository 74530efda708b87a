package com.obmetra.fmradio.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obmetra.fmradio.database.AlarmDao;
import com.obmetra.fmradio.models.Alarm;

/**
 * Opens a time picker to edit the tapped alarm.
 */
class AlarmItemClickListener implements AdapterView.OnItemClickListener{

	final AlarmActivity alarmActivity;
	AlarmItemClickListener(AlarmActivity alarmActivity) {        
		this.alarmActivity = alarmActivity;        
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id is looked up by stream URL, hour and minute of the alarm that the tapped row shows.
		Alarm alarm = (Alarm) ((AlarmListAdapter) parent.getAdapter()).alarms.get(position);
		alarmActivity.selectedId = AlarmDao.getInstance().getAlarmId(alarm.streamingUrl,alarm.hour,alarm.minute);
		// The picker opens only for a positive id, and the listener keeps the id for onTimeSet.
		if(alarmActivity.selectedId > 0){
			new TimePickerDialog(alarmActivity, alarmActivity.timeSetListener,
					alarm.hour, alarm.minute, false).show();
		}
	}

}
