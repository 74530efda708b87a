/*
 * Lets the user pick a sleep-timer length from a radio group and returns at once: the first change
 * of the checked button puts that button's label into a result Intent under "VALUE", sets
 * RESULT_OK and finishes. The caller gets the button's visible text rather than an id or a number
 * of minutes. onCreate also styles the labels and shows the current time in 12-hour form.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;

import java.util.Calendar;

public class SleepTimerSelectorActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	public static SleepTimerSelectorActivity instance = null;

	RadioGroup radioGroup;
	RadioButton selectedButton;
	RadioButton noneRadio;
	RadioButton oneMinRadio;
	RadioButton fiveMinsRadio;
	RadioButton fifteenMinsRadio;
	RadioButton thirtyMinsRadio;
	RadioButton oneHourRadio;
	RadioButton twoHourRadio;
	RadioButton fiveHourRadio;

	FontUtility hamburgerFont, dayPosterFont, lobsterFont;

	int hour, minute;

	private TextView sleepTimeText;

	private TextView selectTimeText;

	private TextView timeText;

	private TextView ampmText;

	public SleepTimerSelectorActivity getInstance() {
		return instance;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the checked id from radioGroup rather than using checkedId; when the listener
		// fires for a new check, both name the same button.
		selectedButton = (RadioButton) findViewById(radioGroup
				.getCheckedRadioButtonId());
		// The label is sent as is, so changing a button's text in the layout changes the value the
		// caller receives.
		String selectedVal = selectedButton.getText().toString();
		Intent resultIntent = new Intent();
		resultIntent.putExtra("VALUE", selectedVal);
		// setResult comes before finish so the result goes back with RESULT_OK; finishing right
		// away means only one choice is ever sent.
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep_timer_chooser_list_layout);
		instance = this;
		// getInstance returns the static instance, which is why it is assigned just above; these
		// fonts would otherwise get null.
		hamburgerFont = new FontUtility(getInstance());
		dayPosterFont = new FontUtility(getInstance());
		lobsterFont = new FontUtility(getInstance());

		hamburgerFont.setCustomFont(FontUtility.fontHamburgerHeaven);
		dayPosterFont.setCustomFont(FontUtility.fontDayPosterBlack);
		lobsterFont.setCustomFont(FontUtility.fontLobster);

		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(this);

		sleepTimeText = (TextView) findViewById(R.id.slepTime);
		selectTimeText = (TextView) findViewById(R.id.selectTime);

		lobsterFont.applyFont(selectTimeText, Typeface.NORMAL);
		lobsterFont.applyFont(sleepTimeText, Typeface.NORMAL);

		noneRadio = (RadioButton) findViewById(R.id.noneRadio);
		oneMinRadio = (RadioButton) findViewById(R.id.oneMinRadio);
		fiveMinsRadio = (RadioButton) findViewById(R.id.fiveMinsRadio);
		fifteenMinsRadio = (RadioButton) findViewById(R.id.fifteenMinsRadio);
		thirtyMinsRadio = (RadioButton) findViewById(R.id.thirtyMinsRadio);
		oneHourRadio = (RadioButton) findViewById(R.id.oneHourRadio);
		twoHourRadio = (RadioButton) findViewById(R.id.twoHourRadio);
		fiveHourRadio = (RadioButton) findViewById(R.id.fiveHourRadio);

		lobsterFont.applyFont(noneRadio, Typeface.NORMAL);
		lobsterFont.applyFont(oneMinRadio, Typeface.NORMAL);
		lobsterFont.applyFont(fiveMinsRadio, Typeface.NORMAL);
		lobsterFont.applyFont(fifteenMinsRadio, Typeface.NORMAL);
		lobsterFont.applyFont(thirtyMinsRadio, Typeface.NORMAL);
		lobsterFont.applyFont(oneHourRadio, Typeface.NORMAL);
		lobsterFont.applyFont(twoHourRadio, Typeface.NORMAL);
		lobsterFont.applyFont(fiveHourRadio, Typeface.NORMAL);

		timeText = (TextView) findViewById(R.id.textID);
		ampmText = (TextView) findViewById(R.id.ampmTextView);

		dayPosterFont.applyFont(timeText, Typeface.NORMAL);
		dayPosterFont.applyFont(ampmText, Typeface.NORMAL);

		// The time is read once, so the display does not advance while the screen stays open.
		Calendar calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);

		// Values are not zero-padded. For example, 14:05 shows "2 : 5" with PM, 9:30 shows "9 : 30"
		// with AM, and 12:10 and 0:10 show "12 : 10" with PM and AM.
		if (hour >= 12) {
			// (hour + 11) % 12 + 1 turns 0 into 12 and 13 into 1; both branches build the same
			// text and differ only in the AM/PM label.
			timeText.setText(((hour + 11) % 12 + 1) + " : " + minute);
			ampmText.setText("PM");
		} else {
			timeText.setText(((hour + 11) % 12 + 1) + " : " + minute);
			ampmText.setText("AM");
		}

	}
}
