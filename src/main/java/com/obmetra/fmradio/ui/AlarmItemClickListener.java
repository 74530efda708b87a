package com.obmetra.fmradio.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obmetra.fmradio.database.AlarmDao;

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
		// The id is looked up by stream URL, hour and minute taken from searchResults at this
		// position.
		alarmActivity.selectedId = AlarmDao.getInstance().getAlarmId(AlarmActivity.searchResults.get(position).streamingUrl,AlarmActivity.searchResults.get(position).hour,AlarmActivity.searchResults.get(position).minute);
		// The picker opens only for a positive id, and the listener keeps the id for onTimeSet.
		if(alarmActivity.selectedId > 0){
			new TimePickerDialog(alarmActivity, alarmActivity.timeSetListener,
					AlarmActivity.searchResults.get(position).hour, AlarmActivity.searchResults.get(position).minute, false).show();
		}
	}

}
