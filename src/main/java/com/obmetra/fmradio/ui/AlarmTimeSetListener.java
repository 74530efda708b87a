/*
 * Handles the time picker result for the tapped alarm. When an alarm is selected it updates that
 * alarm's hour and minute, shows a toast and reloads the list.
 */
package com.obmetra.fmradio.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.obmetra.fmradio.database.AlarmDao;

class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener{

    final AlarmActivity alarmActivity;

    AlarmTimeSetListener(AlarmActivity alarmActivity) {        
        this.alarmActivity = alarmActivity;
        
    }
    
    
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {        

		// -1 marks no selection; resetting it after the update turns any repeat call into a no-op
		// until another row is chosen.
		if(alarmActivity.selectedId != -1){
			AlarmDao.getInstance().updateAlarm(alarmActivity.selectedId, hourOfDay, minute);
			Toast.makeText(alarmActivity, "Update one Alarm", Toast.LENGTH_LONG).show();
			alarmActivity.selectedId = -1;
			alarmActivity.loadAlarmsInBackground();
		}
	}

}
