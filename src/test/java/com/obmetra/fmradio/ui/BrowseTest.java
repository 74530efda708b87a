/*
 * Covers browsing: the splash leading to the country list, searching the country, station,
 * favourite and alarm lists, what the rows of filtered lists act on, reloading after a failed
 * fetch, starting offline, the menu's home item and back. Countries appear as "Name    (n)" with
 * their station count. The country ids "1", "2" and "3" are Nepal with 3 stations, India with 2
 * and the United Kingdom with 4.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import station.directory.StationDirectory;

public class BrowseTest extends AppTest {

	private CountryList countries() {
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		await(() -> list(countries).getAdapter() != null);
		return countries;
	}

	@Test
	public void splashOpensTheCountryListAfterThreeSeconds() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		// 100 ms before the 3 s delay nothing has started; the last 100 ms brings the country list
		// and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		CountryList countries = Host.next(splash);
		assertTrue(splash.isFinishing());
		await(() -> list(countries).getAdapter() != null);
		assertEquals(asList("Nepal    (3)", "India    (2)", "United Kingdom    (4)"), rows(list(countries)));
	}

	@Test
	public void countrySearchFiltersByNameAndHidingTheBarRestoresTheList() {
		CountryList countries = countries();
		click(countries, R.id.btn_search);
		assertEquals(View.VISIBLE, countries.layoutSearch.getVisibility());
		countries.edtSearch.setText("IN");
		// Matching ignores case and looks inside names: "IN" finds India and the "in" of Kingdom,
		// but not Nepal.
		assertEquals(asList("India    (2)", "United Kingdom    (4)"), rows(list(countries)));
		countries.edtSearch.setText("");
		assertEquals(3, rows(list(countries)).size());
		countries.edtSearch.setText("nep");
		// Hiding the bar while it holds text clears the text, which brings back all three
		// countries.
		click(countries, R.id.btn_search);
		assertEquals(View.GONE, countries.layoutSearch.getVisibility());
		assertEquals("", countries.edtSearch.getText().toString());
		assertEquals(3, rows(list(countries)).size());
	}

	@Test
	public void tappingACountryOfAFilteredListShowsItsStations() {
		CountryList countries = countries();
		countries.edtSearch.setText("kingdom");
		// Row 0 of the filtered list is the United Kingdom, so its four stations load.
		shadowOf(list(countries)).performItemClick(0);
		RadioListActivity stations = Host.next(countries);
		await(() -> list(stations).getAdapter() != null);
		assertEquals(asList("Jazz Radio", "Classic Radio", "News Talk", "Folk Radio"), rows(list(stations)));
	}

	@Test
	public void stationSearchFiltersByNameAndEmptyTextRestoresTheList() {
		RadioListActivity stations = stations("3");
		click(stations, R.id.btn_search);
		stations.searchEdit.setText("RADIO");
		assertEquals(asList("Jazz Radio", "Classic Radio", "Folk Radio"), rows(list(stations)));
		stations.searchEdit.setText("");
		assertEquals(4, rows(list(stations)).size());
	}

	private static String playing(Activity screen) {
		// Takes the station name from the screen's next started intent and consumes that intent,
		// so each call sees the next start.
		return shadowOf(screen).getNextStartedActivity().getStringExtra("mStation_name");
	}

	@Test
	public void afterASearchTheRowsOfEveryListActOnTheStationOrAlarmTheyShow() {
		RadioListActivity stations = stations("3");
		stations.searchEdit.setText("talk");
		// Row 0 of the list filtered by "talk" is News Talk, not the unfiltered row 0.
		shadowOf(list(stations)).performItemClick(0);
		assertEquals("News Talk", playing(stations));
		stations.searchEdit.setText("");
		// With the search cleared, row 1 is Classic Radio again.
		shadowOf(list(stations)).performItemClick(1);
		assertEquals("Classic Radio", playing(stations));

		FavouriteListActivity favourites = favourites();
		favourites.edtSearch.setText("talk");
		shadowOf(list(favourites)).performItemClick(0);
		Intent filtered = shadowOf(favourites).getNextStartedActivity();
		// The filtered favourite carries both its name and its country id.
		assertEquals(asList("News Talk", "3"), asList(filtered.getStringExtra("mStation_name"), filtered.getStringExtra("country_id")));
		click(favourites, R.id.btn_search);
		// Opening and then hiding the search bar restores the full list, so row 2 is News Talk.
		click(favourites, R.id.btn_search);
		shadowOf(list(favourites)).performItemClick(2);
		assertEquals("News Talk", playing(favourites));
		// A long press on row 0 of the full list removes Jazz Radio after the positive answer.
		list(favourites).getOnItemLongClickListener().onItemLongClick(list(favourites), null, 0, 0);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> rows(list(favourites)).equals(asList("Classic Radio", "News Talk")));

		AlarmActivity alarms = AlarmsTest.alarmScreen();
		alarms.edtSearch.setText("jazz");
		shadowOf(list(alarms)).performItemClick(0);
		// Row 0 of the "jazz" filter opens the picker on Jazz Radio's hour, 7.
		assertEquals(7, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
	}

	@Test
	public void withTheDirectoryDownBothListsOfferAReloadThatFetchesAgain() throws Exception {
		// With the directory stopped, the first fetch fails and an "Info" alert shows instead of
		// the list.
		directory.stop();
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		AlertDialog info = answer(null);
		assertEquals("Info", title(info));
		directory = new StationDirectory();
		// The app is pointed at the new directory before the reload button is pressed, because
		// that button fetches again.
		Host.pointAppAt(directory);
		info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> list(countries).getAdapter() != null);
		assertEquals(3, rows(list(countries)).size());

		directory.stop();
		RadioListActivity stations = Host.open(new Intent(countries, RadioListActivity.class).putExtra("id", "2"));
		// Passing the earlier alert makes the wait skip it and return the station screen's own
		// alert.
		AlertDialog reload = answer(info);
		assertEquals("Info", title(reload));
		directory = new StationDirectory();
		Host.pointAppAt(directory);
		reload.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> list(stations).getAdapter() != null);
		assertEquals(asList("Delhi Beats", "Coast Waves"), rows(list(stations)));
	}

	@Test
	public void offlineTheCountryListSaysSoAndFetchesNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app is offline: it says so in a toast and opens no fetch
		// dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		assertEquals(countries.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void homeInTheMenuShowsTheStationsOfTheCountryOpenedLast() {
		RadioListActivity india = stations("2");
		click(india, R.id.btn_option);
		// optionsDialog holds the menu dialog that the options button showed.
		india.optionsDialog.dialog.findViewById(R.id.btn_home).performClick();
		RadioListActivity home = Host.next(india);
		// Home starts a new station screen for India, the country opened last.
		assertNotSame(india, home);
		await(() -> list(home).getAdapter() != null);
		assertEquals(asList("Delhi Beats", "Coast Waves"), rows(list(home)));
	}

	@Test
	public void backFromTheStationsBringsTheCountryListForward() {
		RadioListActivity stations = stations("1");
		stations.onBackPressed();
		Intent back = shadowOf(stations).getNextStartedActivity();
		assertEquals(CountryList.class.getName(), back.getComponent().getClassName());
		// Back brings the existing country list forward instead of making a new one, and that flag
		// is the intent's only one.
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags());
	}
}
