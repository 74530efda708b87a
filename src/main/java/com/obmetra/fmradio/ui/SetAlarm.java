/*
 * Screen for picking an alarm time with a TimePicker: onCreate shows the current time as text,
 * stores the current hour (0 to 23) and minute in fields, and hands the save, cancel, back and
 * option buttons to listener objects that receive this activity. The three FontUtility objects are
 * built from getInstance(), which returns the static instance, so instance must be assigned before
 * them or they would get null; only the time and alarm-id labels are styled here.
 */
package com.obmetra.fmradio.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.android.picker.TimePicker;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SetAlarm extends BaseActivity {

	private Button saveButton, cancelButton;
	public static SetAlarm instance = null;

	TimePicker timePicker;

	TextView timeText;

	OptionsDialog optionsDialog;
	FontUtility lobsterFont, hamburgerFont, timeFont;

	Calendar calendar;
	int hour;
	int minute;

	
	private TextView alarmIdText;
	
	public SetAlarm getInstance(){
		return instance;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.set_alarm_activity);

		calendar = Calendar.getInstance();

		saveButton = (Button) findViewById(R.id.btnSet);
		cancelButton = (Button) findViewById(R.id.btnCancel);

		timeText = (TextView) findViewById(R.id.textID);

		// This local calendar hides the field of the same name; both are created moments apart and
		// hold the current time.
		Calendar calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);

		timePicker = (TimePicker) findViewById(R.id.timePicker);

		// hh is the 12-hour clock padded to two digits and a is the locale's AM/PM marker, so
		// 14:07 shows as "02:07 PM" in English.
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
		String strTime = dateFormat.format(this.calendar.getTime());

		timeText.setText(strTime);

		saveButton.setOnClickListener(new SetAlarmSaveListener(this));
		cancelButton.setOnClickListener(new SetAlarmBackListener(this));
		
		ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new SetAlarmDismissListener(this));

		ImageView btnOption = (ImageView) findViewById(R.id.btn_option);
		btnOption.setOnClickListener(new SetAlarmOptionsClickListener(this));
		
		timeFont = new FontUtility(getInstance());
		timeFont.setCustomFont(FontUtility.fontDayPosterBlack);

		hamburgerFont = new FontUtility(getInstance());
		hamburgerFont.setCustomFont(FontUtility.fontHamburgerHeaven);

		lobsterFont = new FontUtility(getInstance());
		lobsterFont.setCustomFont(FontUtility.fontLobster);

		timeFont.applyFont(timeText, Typeface.NORMAL);
		
		alarmIdText = (TextView) findViewById(R.id.setAlarmId);
		lobsterFont.applyFont(alarmIdText, Typeface.NORMAL);

	}

}
