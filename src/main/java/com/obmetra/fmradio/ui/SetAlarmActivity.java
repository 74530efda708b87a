/*
 * Alarm-time screen built from three wheels: hours 1 to 12 and minutes 0 to 59, both shown with
 * two digits, and AM/PM. onCreate moves the wheels to the current time and writes the same time
 * into timeText and ampmText, then attaches listeners: the hour and minute wheels each get a
 * SetAlarmWheelIdleListener, and all three wheels share one SetAlarmWheelListener. The FontUtility
 * objects are built from getInstance(), so instance must be assigned first.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.fmradio.R;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class SetAlarmActivity extends Activity {

	private ImageView saveButton, cancelButton;
	public static SetAlarmActivity instance = null;

	boolean locked = false;
	boolean updating = false;

	WheelView hourWheel, minWheel, ampmWheel;

	private TextView alarmIdText;

	private TextView timeText;

	private TextView ampmText;

	FontUtility dayPosterFont, lobsterFont, hamburgerFont;

	/**
	 * hour holds 0 to 23 from HOUR_OF_DAY, not the 1 to 12 that the hour wheel shows.
	 */
	int hour;
	int minute;
	String ampm;

	public SetAlarmActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.set_alarm_activity_layout);

		saveButton = (ImageView) findViewById(R.id.btnSet);
		cancelButton = (ImageView) findViewById(R.id.btnCancel);

		timeText = (TextView) findViewById(R.id.textID);
		ampmText = (TextView) findViewById(R.id.ampmTextView);

		hourWheel = (WheelView) findViewById(R.id.hour);
		minWheel = (WheelView) findViewById(R.id.mins);
		ampmWheel = (WheelView) findViewById(R.id.ampm);

		hourWheel.setViewAdapter(new NumericWheelAdapter(getInstance(), 1, 12,
				"%02d"));
		minWheel.setViewAdapter(new NumericWheelAdapter(getInstance(), 0, 59,
				"%02d"));

		// Index 0 is AM and 1 is PM, the same order as Calendar.AM_PM, so the wheel can be set
		// from that value directly and getAmPm can decode it.
		ArrayWheelAdapter<String> ampmAdapter = new ArrayWheelAdapter<String>(this, new String[] { "AM", "PM" });
		ampmAdapter.setItemResource(R.layout.wheel_text_item);
		ampmAdapter.setItemTextResource(R.id.text);
		ampmWheel.setViewAdapter(ampmAdapter);

		Calendar calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);

		// Item i shows i + 1, so 2 and 14 take item 1 ("02"), and 0 and 12 take item 11 ("12").
		hourWheel.setCurrentItem((hour + 11) % 12);
		minWheel.setCurrentItem(minute);
		ampmWheel.setCurrentItem(calendar.get(Calendar.AM_PM));
		// Read after setCurrentItem, so it matches the current time.
		ampm = getAmPm();

		// Example: 14:07 shows "02 : 07" with PM, 09:05 "09 : 05" with AM and 00:10 "12 : 10".
		if (hour >= 12) {
			String formatedMinute = String.format("%02d", minute);
			// (hour + 11) % 12 + 1 maps 0 to 12 and 13 to 1, and leaves 1 to 12 as they are.
			String formatedHour = String.format("%02d", (hour + 11) % 12 + 1);
			timeText.setText(formatedHour + " : " + formatedMinute);
			ampmText.setText("PM");
		} else {
			String formatedMinute = String.format("%02d", minute);
			String formatedHour = String.format("%02d", (hour + 11) % 12 + 1);
			timeText.setText(formatedHour + " : " + formatedMinute);
			ampmText.setText("AM");
		}

		// Only the minute and hour wheels get the idle listener; the AM/PM wheel has only the
		// shared one.
		setupWheel(minWheel, "min");
		setupWheel(hourWheel, "hour");
		saveButton.setOnClickListener(new SetAlarmActivitySaveListener(this));
		cancelButton.setOnClickListener(new SetAlarmActivityCancelListener(
				this));

		SetAlarmWheelListener listener = new SetAlarmWheelListener(this);

		hourWheel.addChangingListener(listener);
		minWheel.addChangingListener(listener);
		ampmWheel.addChangingListener(listener);

		dayPosterFont = new FontUtility(getInstance());
		dayPosterFont.setCustomFont(FontUtility.fontDayPosterBlack);

		hamburgerFont = new FontUtility(getInstance());
		hamburgerFont.setCustomFont(FontUtility.fontHamburgerHeaven);

		lobsterFont = new FontUtility(getInstance());
		lobsterFont.setCustomFont(FontUtility.fontLobster);

		dayPosterFont.applyFont(timeText, Typeface.NORMAL);
		dayPosterFont.applyFont(ampmText, Typeface.NORMAL);

		alarmIdText = (TextView) findViewById(R.id.setAlarmId);
		lobsterFont.applyFont(alarmIdText, Typeface.NORMAL);

		TextView alarmTimeText = (TextView) findViewById(R.id.alarmTime);
		hamburgerFont.applyFont(alarmTimeText, Typeface.NORMAL);

	}

	private void setupWheel(WheelView w, String type) {
		w.addChangingListener(new SetAlarmWheelIdleListener(this));

	}

	/**
	 * Maps item 1 to "PM" and item 0 to "AM"; any other index gives null.
	 */
	final String getAmPm() {
		if (ampmWheel.getCurrentItem() == 1)
			return "PM";
		else if (ampmWheel.getCurrentItem() == 0)
			return "AM";
		return null;
	}
}
