package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

import com.obmetra.fmradio.database.AlarmDao;
import com.obmetra.fmradio.models.Alarm;

/**
 * Deletes the confirmed alarm and reloads the list.
 */
class AlarmDeleteConfirmListener implements DialogInterface.OnClickListener {


	final AlarmDeleteClickListener deleteClickListener;
	private final int position;
	AlarmDeleteConfirmListener(AlarmDeleteClickListener deleteClickListener,int position) {
		this.deleteClickListener = deleteClickListener;
		this.position = position;
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The alarm is matched by stream URL, hour and minute, not by id, using the position captured
		// at bind time.
		AlarmDao.getInstance().deleteAlarm(((Alarm) deleteClickListener.adapter.alarms.get(position)).streamingUrl, ((Alarm) deleteClickListener.adapter.alarms.get(position))
				.hour, ((Alarm) deleteClickListener.adapter.alarms.get(position)).minute);
		// Reload so the deleted row disappears.
		deleteClickListener.adapter.activity.loadAlarmsInBackground();
	}

}
