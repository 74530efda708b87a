/*
 * Checks the alarm features: saving an alarm from either set-alarm screen, the alarm list with its
 * search, editing and deleting through dialogs, and AlarmService opening the player when an
 * alarm's minute comes. Alarms go straight into AlarmDao and stored() reads them back, with the
 * alarm stored last coming first, as the asserts show. BrowseTest also uses alarmScreen(), so it
 * relies on these two alarms and their order.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.database.AlarmDao;
import com.obmetra.fmradio.models.Alarm;
import com.obmetra.fmradio.service.AlarmService;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AlarmsTest extends AppTest {

	private static List<Alarm> stored() {
		return AlarmDao.getInstance().getAllAlarms();
	}

	private static void store(String id, String name, int hour, int minute) {
		// Every alarm gets a stream URL made from its id and the country id "3", so asserts can
		// name both.
		AlarmDao.getInstance().insertAlarm(id, "United Kingdom", name, "", "", "http://stream.example/" + id, null, hour, minute, "3");
	}

	/**
	 * Stores alarms for Jazz Radio at 7:05 and Classic Radio at 18:30 and opens the alarm screen.
	 */
	static AlarmActivity alarmScreen() {
		store("jazz", "Jazz Radio", 7, 5);
		store("classic", "Classic Radio", 18, 30);
		AlarmActivity alarms = Robolectric.setupActivity(AlarmActivity.class);
		await(() -> list(alarms).getAdapter() != null);
		return alarms;
	}

	@Test
	public void setAlarmSavesAnAlarmForThePlayingStationAtThePickedTime() {
		// Row 1 of country "3" is Classic Radio.
		PlayerActivity1 player = play("3", 1);
		click(player, R.id.alarmLayout);
		SetAlarm setAlarm = Host.next(player);
		setAlarm.timePicker.setHour(7);
		setAlarm.timePicker.setMinute(45);
		click(setAlarm, R.id.btnSet);
		assertEquals("Set one Alarm with this station", ShadowToast.getTextOfLatestToast());
		Alarm alarm = stored().get(0);
		assertEquals("Classic Radio", alarm.radioName);
		assertEquals("http://stream.example/classic", alarm.streamingUrl);
		assertEquals(7, alarm.hour);
		assertEquals(45, alarm.minute);
		assertEquals("3", alarm.countryId);
	}

	@Test
	public void setAlarmActivitySavesTheWheelsTimeInTwentyFourHours() {
		play("3", 2);
		SetAlarmActivity wheels = Robolectric.setupActivity(SetAlarmActivity.class);
		// Read before the first click, which saves the untouched wheels, so that alarm's hour is
		// the current hour.
		int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		click(wheels, R.id.btnSet);
		wheels.ampmWheel.setCurrentItem(1);
		wheels.hourWheel.setCurrentItem(6);
		wheels.minWheel.setCurrentItem(30);
		click(wheels, R.id.btnSet);
		wheels.hourWheel.setCurrentItem(11);
		click(wheels, R.id.btnSet);
		wheels.ampmWheel.setCurrentItem(0);
		click(wheels, R.id.btnSet);
		List<Alarm> alarms = stored();
		// Newest first, these are the four saves in reverse: item 11 with AM gives 0, item 11 with
		// PM gives 12, item 6 with PM gives 19, then the untouched wheels. So hour item n is n + 1
		// o'clock.
		assertEquals(asList(0, 12, 19, now), asList(alarms.get(0).hour, alarms.get(1).hour, alarms.get(2).hour, alarms.get(3).hour));
		assertEquals(30, alarms.get(2).minute);
		// The 19:30 alarm is for the station that play("3", 2) started.
		assertEquals("News Talk", alarms.get(2).radioName);
	}

	@Test
	public void theAlarmScreenListsNameAndTimeAndSearchFiltersAndRestores() {
		AlarmActivity alarms = alarmScreen();
		ListView list = list(alarms);
		// Classic Radio was stored last, so it heads the list.
		assertEquals(asList("Classic Radio", "Jazz Radio"), rows(list));
		TextView time = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_alarm_time);
		// The minute is shown without a leading zero: 7 and 5 give "7:5".
		assertEquals("7:5", time.getText().toString());
		// Upper case still matches, so the filter ignores case.
		alarms.edtSearch.setText("JAZZ");
		assertEquals(asList("Jazz Radio"), rows(list));
		alarms.edtSearch.setText("");
		assertEquals(2, rows(list).size());
	}

	@Test
	public void tappingAnAlarmOpensTheTimePickerAndStoresTheChosenTime() {
		AlarmActivity alarms = alarmScreen();
		// Row 1 is Jazz Radio; the dialog then saves 9:15 over its 7:05.
		shadowOf(list(alarms)).performItemClick(1);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(9, 15);
		picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Update one Alarm", ShadowToast.getTextOfLatestToast());
		// Jazz Radio was stored first, so stored() puts it second.
		Alarm jazz = stored().get(1);
		assertEquals(asList(9, 15), asList(jazz.hour, jazz.minute));
	}

	@Test
	public void deletingAnAlarmOfAFilteredListTakesYesAndCancelKeepsIt() {
		AlarmActivity alarms = alarmScreen();
		ListView list = list(alarms);
		alarms.edtSearch.setText("classic");
		// Row 0 of the filtered list is Classic Radio, the only match for "classic".
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the positive button both alarms remain; the negative button below is the one that
		// removes Classic Radio.
		assertEquals(2, stored().size());
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
		assertEquals("Warning", title(dialog()));
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The list refreshes after the delete, so the test waits for it instead of asserting at
		// once.
		await(() -> rows(list).equals(asList("Jazz Radio")));
		assertEquals(1, stored().size());
	}

	@Test
	public void anAlarmAtTheCurrentMinuteOpensPlayerActivity1OnItsStationOnceAMinute() throws InterruptedException {
		if (Calendar.getInstance().get(Calendar.SECOND) > 55) {
			// Lets the minute turn first, so the check runs in the alarm's minute.
			Thread.sleep(5000);
		}
		// Taken after the wait, so hour and minute are those of the minute the service checks.
		Calendar now = Calendar.getInstance();
		AlarmDao.getInstance().insertAlarm("304", "United Kingdom", "Folk Radio", "", "", "http://stream.example/folk", null,
				now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "3");
		// Starting a command makes the service compare the stored alarms with the current time.
		Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The alarm opens PlayerActivity1 with flag "alarm" and the alarm's country id.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("alarm", opened.getStringExtra("flag"));
		assertEquals("3", opened.getStringExtra("country_id"));
		// One more minute of the main looper starts no second player for the same alarm.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Opened as Android would open it, the player loads the country's four stations and plays
		// the alarm's stream.
		PlayerActivity1 player = Host.open(opened);
		await(() -> player.radioList.size() == 4 && PlayerActivity1.radioPlayer != null
				&& PlayerActivity1.radioPlayer.isPlaying());
		assertEquals("http://stream.example/folk", RadioPlayer.streamUrl);
		assertEquals("Folk Radio", player.radioNameView.getText().toString());
	}
}
