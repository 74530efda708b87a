/*
 * Polls the alarm table once a minute and opens the player when an alarm matches the current hour
 * and minute. onStartCommand posts the first check only once, however often the service is
 * started. Each run reposts itself a minute later, and onDestroy removes the pending post. The
 * Handler is created with the service on the main thread, so every check runs there.
 * lastAlarmMinute remembers the minute already fired, so two runs inside one minute open the
 * player only once.
 */
package com.obmetra.fmradio.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.obmetra.fmradio.database.AlarmDao;
import com.obmetra.fmradio.models.Alarm;
import com.obmetra.fmradio.models.RadioData;
import com.obmetra.fmradio.ui.RadioListActivity;

import java.util.Calendar;

/**
 * While it runs, looks once a minute for an alarm at the current hour and minute and opens the
 * player on that alarm's station, once for each such minute.
 */
public class AlarmService extends Service implements Runnable {

	private static final long MINUTE = 60 * 1000L;

	private final Handler handler = new Handler();
	private boolean checking = false;
	private long lastAlarmMinute = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!checking) {
			checking = true;
			handler.post(this);
		}
		// START_STICKY asks the system to recreate the service after it is killed; a recreated
		// instance starts with checking false and begins polling again.
		return START_STICKY;
	}

	@Override
	public void run() {
		Calendar now = Calendar.getInstance();
		// Minutes since the epoch identify one clock minute across days; e.g. 125000 ms gives 2.
		long minute = now.getTimeInMillis() / MINUTE;
		Alarm alarm = AlarmDao.getInstance().getAlarm(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
		if (alarm != null && minute != lastAlarmMinute) {
			lastAlarmMinute = minute;
			RadioData station = new RadioData();
			station.id = alarm.stationId;
			station.stationName = alarm.radioName;
			station.address = alarm.address;
			station.web = alarm.clientUrl;
			station.streamingUrl = alarm.streamingUrl;
			station.countryName = alarm.countryName;
			RadioListActivity.openPlayer(this, station, "alarm", alarm.countryId);
		}
		// Reposted on every run, whether or not an alarm fired, which keeps the loop going until
		// onDestroy.
		handler.postDelayed(this, MINUTE);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}
}
