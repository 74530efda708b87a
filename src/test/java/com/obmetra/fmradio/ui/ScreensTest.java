/*
 * Robolectric tests that drive the app's screens as a user would: they set activities up, tap
 * buttons and dialog items, then check which activity starts next, which dialog shows, which
 * screens finish, and how the players, notification, volume and analytics log end up. Stations are
 * reached through the favourites list, then PlayerActivity1, then its notification into
 * MainPlayActivity. The checks read static fields of the activities (radioPlayer, radioService,
 * player, instance), so steps that rely on playback first wait with await until those are set and
 * playing.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.utils.VerticalTextView;
import com.obmetra.fmradio.view.CustomTextView;
import com.obmetra.fmradio.view.HeaderTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

public class ScreensTest extends AppTest {

	/**
	 * Opens the options menu of the screen and taps one of its buttons.
	 */
	private static void menu(Activity screen, int button) {
		click(screen, R.id.btn_option);
		// getLatestDialog is the menu the tap just opened, so the button is looked up in that
		// dialog rather than in the screen.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so successive calls see the screen's
	 * starts in order. A screen that started nothing gives null and fails here with a
	 * NullPointerException.
	 */
	private static String opened(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Both waits hand callers a ready screen: the notification is read only once PlayerActivity1
	 * plays, and the returned MainPlayActivity already has radioService playing, so pause and next
	 * can be asserted at once.
	 */
	private MainPlayActivity mainPlayerOnAFavourite() {
		FavouriteListActivity favourites = favourites();
		shadowOf(list(favourites)).performItemClick(1);
		PlayerActivity1 player = Host.next(favourites);
		await(() -> PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying());
		MainPlayActivity main = mainPlayer(shadowOf(notification(player).contentIntent).getSavedIntent());
		await(() -> MainPlayActivity.radioService.isPlaying());
		return main;
	}

	@Test
	public void theOptionsMenuOpensOnEveryScreen() {
		List<Activity> screens = new ArrayList<Activity>(asList(Robolectric.setupActivity(CountryList.class),
				favourites(), Robolectric.setupActivity(AlarmActivity.class),
				Robolectric.setupActivity(DisclaimerActivity.class), Robolectric.setupActivity(SetAlarm.class)));
		// Order matters: RadioListActivity.instance is read only after play("3", 0) has left it
		// set, and it then serves as the context for opening PlayerActivity.
		screens.add(play("3", 0));
		screens.add(RadioListActivity.instance);
		screens.add(Host.open(new Intent(RadioListActivity.instance, PlayerActivity.class).putExtra("flag", "radio")));
		screens.add(mainPlayerOnAFavourite());
		for (Activity screen : screens) {
			// Two taps per screen: the first must show a menu that has a home button, and the
			// second must hide that same dialog. The message names the screen that failed.
			click(screen, R.id.btn_option);
			Dialog menu = ShadowDialog.getLatestDialog();
			assertTrue(screen.getClass().getSimpleName(), menu.isShowing() && menu.findViewById(R.id.btn_home) != null);
			click(screen, R.id.btn_option);
			assertFalse(menu.isShowing());
		}
	}

	@Test
	public void theOptionsMenuOpensTheStationsFavouritesAlarmsDisclaimerAndTheActionDialog() {
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		menu(countries, R.id.btn_home);
		assertEquals(RadioListActivity.class.getName(), opened(countries));
		// After each button starts a screen, the menu is shown again through optionsDialog, and
		// opened() consumes exactly one start, so each assert sees only the button clicked just
		// before.
		countries.optionsDialog.showDialog();
		countries.optionsDialog.dialog.findViewById(R.id.btn_favorite).performClick();
		assertEquals(FavouriteListActivity.class.getName(), opened(countries));
		countries.optionsDialog.showDialog();
		countries.optionsDialog.dialog.findViewById(R.id.btn_alarm).performClick();
		assertEquals(AlarmActivity.class.getName(), opened(countries));
		countries.optionsDialog.showDialog();
		countries.optionsDialog.dialog.findViewById(R.id.btn_disclaimer).performClick();
		assertEquals(DisclaimerActivity.class.getName(), opened(countries));
		countries.optionsDialog.showDialog();
		countries.optionsDialog.dialog.findViewById(R.id.btn_close).performClick();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.run_background));
	}

	@Test
	public void runInBackgroundPostsTheNotificationAndShowsTheHomeScreen() {
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		menu(countries, R.id.btn_close);
		ShadowDialog.getLatestDialog().findViewById(R.id.run_background).performClick();
		Intent home = shadowOf(countries).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		Intent tap = shadowOf(notification(countries).contentIntent).getSavedIntent();
		assertEquals(CountryList.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void okClearsTheCacheAndEndsTheAppThroughTheInterstitial() throws Exception {
		CountryList countries = Robolectric.setupActivity(CountryList.class);
		// createNewFile returns false when the file already exists, so this assert also fails on a
		// leftover file.
		File cached = new File(countries.getCacheDir(), "stream.part");
		assertTrue(cached.createNewFile());
		menu(countries, R.id.btn_close);
		// Everything is checked straight after this click, which works because the interstitial
		// shown on the way out reports itself closed at once.
		ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
		assertFalse(cached.exists());
		assertTrue(countries.isFinishing());
		// Robolectric's ShadowProcess records killProcess on the current pid instead of ending the
		// test JVM, so the kill can be asserted.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void closePausesThePlayerAndFinishesEveryScreen() {
		PlayerActivity1 player = play("3", 0);
		menu(player, R.id.btn_close);
		ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
		assertTrue(player.isFinishing());
		assertTrue(RadioListActivity.instance.isFinishing());
	}

	@Test
	public void closeFromMainPlayActivityPausesItsStreamAndFinishesItWithTheRest() {
		MainPlayActivity main = mainPlayerOnAFavourite();
		menu(main, R.id.btn_close);
		ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
		assertFalse(MainPlayActivity.radioService.isPlaying());
		// FavouriteListActivity.instance is the favourites screen that mainPlayerOnAFavourite
		// opened, so close also finishes screens below the one it was tapped on.
		assertTrue(main.isFinishing() && FavouriteListActivity.instance.isFinishing());
	}

	@Test
	public void theDisclaimerShowsItsTextAndBothControlsCloseIt() {
		DisclaimerActivity disclaimer = Robolectric.setupActivity(DisclaimerActivity.class);
		List<String> texts = new ArrayList<String>();
		// The whole decor view is searched, so the disclaimer must be the entire text of one
		// TextView anywhere on the screen.
		collectTexts(disclaimer.getWindow().getDecorView(), texts);
		assertTrue(texts.contains(disclaimer.getString(R.string.disclaimer)));
		click(disclaimer, R.id.btn_back);
		assertTrue(disclaimer.isFinishing());
		DisclaimerActivity again = Robolectric.setupActivity(DisclaimerActivity.class);
		click(again, R.id.btn_close);
		assertTrue(again.isFinishing());
	}

	/**
	 * Adds the text of every TextView under view, depth first in child order. Buttons and other
	 * TextView subclasses count; views that are neither TextView nor ViewGroup add nothing.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void theNotificationOpensMainPlayActivityWhichPlaysThroughRadioService() {
		MainPlayActivity main = mainPlayerOnAFavourite();
		assertEquals("Classic Radio", ((TextView) main.findViewById(R.id.radio_name)).getText().toString());
		ImageView play = (ImageView) main.findViewById(R.id.btn_play_stop);
		// The button toggles: the first tap pauses radioService and swaps in the play drawable,
		// and the second resumes.
		play.performClick();
		assertFalse(MainPlayActivity.radioService.isPlaying());
		assertEquals(R.drawable.bg_btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(MainPlayActivity.radioService.isPlaying());

		// The results fit stations ordered Jazz Radio, Classic Radio, News Talk, entered at index
		// 1. Next reaches News Talk and a second next leaves the index at 2; two prevs reach Jazz
		// Radio and a third leaves it at 0, so the ends hold instead of wrapping. Only a change of
		// station is awaited.
		click(main, R.id.btn_next);
		await(() -> MainPlayActivity.radioService.isPlaying() && "News Talk".equals(main.stationName));
		click(main, R.id.btn_next);
		assertEquals(2, main.stationIndex);
		click(main, R.id.btn_prev);
		click(main, R.id.btn_prev);
		await(() -> MainPlayActivity.radioService.isPlaying() && "Jazz Radio".equals(main.stationName));
		click(main, R.id.btn_prev);
		assertEquals(0, main.stationIndex);

		// Ringing must pause the service and set music volume to 0; idle must resume it and
		// restore the 7 set here. setCallState tells the registered listeners at once, so no wait
		// is needed.
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(MainPlayActivity.radioService.isPlaying());
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(MainPlayActivity.radioService.isPlaying());
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void playerActivityPlaysTheStationAtPosWithItsControlsAndBack() {
		RadioListActivity stations = stations("3");
		// pos 2 picks the third station of the list that stations("3") loaded, and the player
		// streams that station's URL.
		PlayerActivity player = Host.open(new Intent(stations, PlayerActivity.class).putExtra("flag", "radio").putExtra("pos", 2));
		await(() -> PlayerActivity.player != null && PlayerActivity.player.isPlaying());
		assertEquals("http://stream.example/newstalk", RadioPlayer.streamUrl);
		click(player, R.id.btn_play_stop);
		assertFalse(PlayerActivity.player.isPlaying());
		click(player, R.id.btn_next);
		await(() -> PlayerActivity.player.isPlaying() && "http://stream.example/folk".equals(RadioPlayer.streamUrl));
		click(player, R.id.btn_next);
		assertEquals(3, player.stationIndex);

		TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(PlayerActivity.player.isPlaying());

		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(player.isFinishing());
		assertEquals(RadioListActivity.class.getName(), opened(player));

		// With its stream gone dead, the screen opened again is the one that says so and closes.
		ShadowMediaPlayer.addException(DataSource.toDataSource(RadioPlayer.streamUrl), new IOException("dead"));
		AlertDialog before = dialog();
		// Opened without pos, it must land on the stream just marked failing. ShadowMediaPlayer
		// then throws the IOException from setDataSource, and the error dialog follows.
		PlayerActivity again = Host.open(new Intent(stations, PlayerActivity.class).putExtra("flag", "radio"));
		AlertDialog oops = answer(before);
		assertEquals("Oops...!", title(oops));
		oops.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.isFinishing());
	}

	@Test
	public void shortCutActivityReturnsTheShortcutToTheLauncherWhichOpensMainPlayActivity() {
		ShortCutActivity shortcut = Robolectric.setupActivity(ShortCutActivity.class);
		assertEquals(Activity.RESULT_OK, shadowOf(shortcut).getResultCode());
		Intent result = shadowOf(shortcut).getResultIntent();
		Intent target = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainPlayActivity.class.getName(), target.getComponent().getClassName());
		assertNotNull(result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(shortcut.isFinishing());
		MainPlayActivity main = mainPlayer(target);
		assertFalse(main.isFinishing());
		// Back finishes it, and its pause posts the playing notification, which reopens it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// onKeyDown only marks the screen as finishing, and Robolectric moves no lifecycle by
		// itself. onPause is therefore called by hand, and that pause posts the notification read
		// below.
		new Instrumentation().callActivityOnPause(main);
		assertTrue(main.isFinishing());
		assertFalse(mainPlayer(shadowOf(notification(main).contentIntent).getSavedIntent()).isFinishing());
	}

	@Test
	public void everyScreenReportsItsStartAndStopToAnalytics() {
		for (Class<? extends Activity> screen : asList(CountryList.class, RadioListActivity.class, FavouriteListActivity.class,
				AlarmActivity.class, DisclaimerActivity.class, SetAlarm.class, SleepTimerSelectorActivity.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			controller.pause().stop();
			List<String> reports = new ArrayList<String>();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
				reports.add(item.msg);
			}
			String name = screen.getSimpleName();
			// After setup, pause and stop, only the last two Analytics entries are compared,
			// because ShadowLog keeps the entries of earlier screens in the loop. For SetAlarm
			// they must be "start SetAlarm" then "stop SetAlarm"; with fewer than two entries,
			// subList throws.
			assertEquals(name, asList("start " + name, "stop " + name), reports.subList(reports.size() - 2, reports.size()));
		}
	}

	/**
	 * Draws the view and gives the angle that it turned the canvas by.
	 */
	private static float turn(View view) {
		// A one-element array lets the anonymous Canvas store the angle. Only the last rotate call
		// is kept, and 0 means the view never rotated.
		final float[] turned = {0};
		view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
			@Override
			public void rotate(float degrees) {
				turned[0] = degrees;
				super.rotate(degrees);
			}
		});
		return turned[0];
	}

	@Test
	public void theTextViewsLoadTheirFontsAndTheVerticalOneMeasuresAndDrawsTurned() {
		Context context = RuntimeEnvironment.getApplication();
		// assertNotSame compares references, so any Typeface other than the DEFAULT object passes,
		// which shows that each view sets a typeface of its own when built.
		assertNotSame(Typeface.DEFAULT, new CustomTextView(context).getTypeface());
		assertNotSame(Typeface.DEFAULT, new HeaderTextView(context).getTypeface());

		VerticalTextView vertical = new VerticalTextView(context, Robolectric.buildAttributeSet().build());
		TextView level = new TextView(context);
		level.setText("Volume 100");
		level.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		vertical.setText("Volume 100");
		vertical.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The measures come out swapped: the vertical view is as wide as a plain TextView with the
		// same text is high, and as high as that view is wide.
		assertEquals(asList(level.getMeasuredHeight(), level.getMeasuredWidth()),
				asList(vertical.getMeasuredWidth(), vertical.getMeasuredHeight()));
		vertical.layout(0, 0, 40, 200);
		// layout(0, 0, 40, 200) would make a plain view 40 wide and 200 high; the vertical view
		// reports 200 and 40, so it swaps the frame it is given.
		assertEquals(asList(200, 40), asList(vertical.getWidth(), vertical.getHeight()));
		// With default gravity, drawing turns the canvas by 90 degrees; gravity bottom turns it by
		// -90 instead, even with no text set.
		assertEquals(90f, turn(vertical), 0f);
		VerticalTextView upward = new VerticalTextView(context,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.gravity, "bottom").build());
		upward.layout(0, 0, 40, 200);
		assertEquals(-90f, turn(upward), 0f);
	}
}
