/*
 * Drives the player screens through their controls: play and pause, next and previous, volume, the
 * sound panel, sharing, the home-screen shortcut, recording, the sleep timer, phone calls and
 * failing streams. It also covers the hand-over from PlayerActivity1 to MainPlayActivity through
 * the playing notification. State is read from the app's statics (PlayerActivity1.radioPlayer,
 * RadioPlayer.streamUrl, MainPlayActivity.radioService) and from the shadow of the newest media
 * player. The sleep-timer tests wait on the wall clock, because the countdown runs on it.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends AppTest {

	/**
	 * Returns the drawable's resource id, so the play and pause icons can be compared.
	 */
	private static int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aTappedStationPlaysWithItsNameAndThePlayingNotification() {
		RadioListActivity stations = stations("3");
		shadowOf(list(stations)).performItemClick(1);
		PlayerActivity1 player = Host.next(stations);
		// The progress dialog exists as soon as the screen opens and is hidden once the stream
		// plays.
		assertTrue(player.progressDialog != null);
		await(() -> PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying());
		await(() -> !player.progressDialog.isShowing());
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer());
		// The newest media player was given the tapped station's stream.
		assertEquals(DataSource.toDataSource("http://stream.example/classic"), players.get(players.size() - 1).getDataSource());
		assertEquals("Classic Radio", player.radioNameView.getText().toString());
		NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		assertEquals(1, notifications.size());
		Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
		assertEquals(MainPlayActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("Classic Radio", tap.getStringExtra("mStation_name"));

		// MainPlayActivity takes over the station: it plays through the service while
		// PlayerActivity1's player stops, and both hold the same station list.
		MainPlayActivity main = mainPlayer(tap);
		await(() -> MainPlayActivity.radioService.isPlaying());
		assertEquals("Classic Radio", main.stationName);
		assertSame(player.radioList, main.stations);
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());

		// After back its stream goes on until a station tapped in the list plays alone.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back from MainPlayActivity opens the station list again.
		RadioListActivity again = Host.next(main);
		await(() -> list(again).getAdapter() != null);
		assertTrue(MainPlayActivity.radioService.isPlaying());
		shadowOf(list(again)).performItemClick(2);
		Host.next(again);
		await(() -> PlayerActivity1.radioPlayer.isPlaying());
		// Playing a station from the list stops the service's stream.
		assertFalse(MainPlayActivity.radioService.isPlaying());
	}

	@Test
	public void playPauseTogglesTheStreamAndItsIcon() {
		PlayerActivity1 player = play("3", 0);
		ImageView button = (ImageView) player.findViewById(R.id.btn_play_stop);
		button.performClick();
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
		// Pausing keeps the same player, now PAUSED, and swaps the icon to play.
		assertEquals(ShadowMediaPlayer.State.PAUSED, lastPlayer());
		assertEquals(R.drawable.bg_btn_play, icon(button));
		button.performClick();
		// Resuming is awaited because starting again does not happen at once.
		await(() -> PlayerActivity1.radioPlayer.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer());
		assertEquals(R.drawable.bg_btn_pause, icon(button));
	}

	@Test
	public void nextAndPreviousMoveThroughTheListAndStopAtItsEnds() {
		PlayerActivity1 player = play("2", 0);
		// Counted so that the wait below can tell a new media player from the first.
		int made = players.size();
		click(player, R.id.btn_prev);
		// India has two stations, so previous at index 0 stays at 0.
		assertEquals(0, player.currentIndex);
		click(player, R.id.btn_next);
		// Next makes a new media player on Coast Waves' stream.
		await(() -> "http://stream.example/coast".equals(RadioPlayer.streamUrl) && players.size() > made
				&& lastPlayer() == ShadowMediaPlayer.State.STARTED);
		assertEquals("Coast Waves", player.radioNameView.getText().toString());
		click(player, R.id.btn_next);
		// Next at the last index stays there.
		assertEquals(1, player.currentIndex);
	}

	@Test
	public void theVolumeBarSetsTheMusicVolumeAndShowsItsPercentage() {
		PlayerActivity1 player = play("3", 0);
		SeekBar bar = (SeekBar) player.findViewById(R.id.seekbar_volume);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		// The bar's progress becomes the music stream's volume; progress 10 shows "70" and
		// progress 15 shows "100".
		bar.setProgress(10);
		assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("70", player.volumeText.getText().toString());
		bar.setProgress(15);
		assertEquals("100", player.volumeText.getText().toString());
	}

	@Test
	public void theSoundButtonTogglesItsPanelInLandscapeOnly() {
		PlayerActivity1 player = play("3", 0);
		WindowManager windows = (WindowManager) player.getSystemService(Context.WINDOW_SERVICE);
		click(player, R.id.sound);
		// In the default rotation the button only shows the panel.
		assertEquals(View.VISIBLE, player.soundLayout.getVisibility());
		// With the display turned 90 degrees, the button hides and shows the panel in turn.
		shadowOf(windows.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		click(player, R.id.sound);
		assertEquals(View.GONE, player.soundLayout.getVisibility());
		click(player, R.id.sound);
		assertEquals(View.VISIBLE, player.soundLayout.getVisibility());
	}

	@Test
	public void shareOpensTheChooserWithTheShareText() {
		PlayerActivity1 player = play("3", 0);
		click(player, R.id.btn_share);
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Only the start of the share text is checked.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Free Android App"));
	}

	@Test
	public void theShortcutIsInstalledForTheStationAndLaunchingItReloadsTheCountryAndPlays() {
		PlayerActivity1 player = play("3", 2);
		click(player, R.id.btnShortcut);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The newest broadcast is the install request.
		Intent install = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals("News Talk", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// With the "shortcut" flag, the launched player loads the station's country before
		// playing, as the four-station wait below shows.
		assertEquals("shortcut", shortcut.getStringExtra("flag"));

		// The launcher starts the shortcut in a new process.
		PlayerActivity1.radioPlayer.stop();
		// Clearing the statics too leaves nothing from the earlier play for the new screen to
		// find.
		PlayerActivity1.radioPlayer = null;
		RadioPlayer.streamUrl = null;
		PlayerActivity1 launched = Host.open(shortcut);
		await(() -> launched.radioList.size() == 4 && PlayerActivity1.radioPlayer != null
				&& PlayerActivity1.radioPlayer.isPlaying());
		assertEquals("http://stream.example/newstalk", RadioPlayer.streamUrl);
		assertEquals("News Talk", launched.radioNameView.getText().toString());
	}

	@Test
	public void recordingMakesTheMissingFolderRecordsAndStopSavesIt() {
		// Storage is mounted so that the folder can be made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PlayerActivity1 player = play("3", 0);
		// recordingDir does not exist before the first recording, so that recording has to make
		// it.
		File folder = new File(player.recordingDir);
		assertFalse(folder.exists());
		click(player, R.id.startRecordingId);
		assertTrue(folder.isDirectory());
		assertEquals("Recording...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, player.stopRecordButton.getVisibility());
		// Stopping saves the file and swaps the buttons back.
		click(player, R.id.stopRecordingId);
		assertEquals("Recorded File saved in World FM Radio Recording Folder", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, player.startRecordButton.getVisibility());
	}

	@Test
	public void recordingIntoTheExistingFolderNeedsMoreThanTenMegabytes() {
		PlayerActivity1 player = play("3", 0);
		// Here the folder exists before recording, unlike in the test above.
		new File(player.recordingDir).mkdirs();
		String storage = Environment.getExternalStorageDirectory().getPath();
		// Blocks per megabyte, from Robolectric's fixed block size.
		int megabyte = 1048576 / ShadowStatFs.BLOCK_SIZE;
		// 2 MB free and available is too little, so a "Memory Alert" shows instead of a recording.
		ShadowStatFs.registerStats(storage, 4096 * megabyte, 2 * megabyte, 2 * megabyte);
		click(player, R.id.startRecordingId);
		assertEquals("Memory Alert", title(dialog()));
		// 11 MB passes the check, and recording starts.
		ShadowStatFs.registerStats(storage, 4096 * megabyte, 11 * megabyte, 11 * megabyte);
		click(player, R.id.startRecordingId);
		assertEquals("Recording...", ShadowToast.getTextOfLatestToast());
		// Leaving the screen while recording finishes the file.
		new Instrumentation().callActivityOnDestroy(player);
		assertEquals("Recorded File saved in World FM Radio Recording Folder", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSleepTimerScreenReturnsTheChosenLabel() {
		SleepTimerSelectorActivity timer = Robolectric.setupActivity(SleepTimerSelectorActivity.class);
		((RadioButton) timer.findViewById(R.id.fiveMinsRadio)).setChecked(true);
		assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
		assertEquals("5 Minutes", shadowOf(timer).getResultIntent().getStringExtra("VALUE"));
		assertTrue(timer.isFinishing());
	}

	private static void chooseSleepTime(PlayerActivity1 player, String label) {
		click(player, R.id.sleep_timer);
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(SleepTimerSelectorActivity.class.getName(), chooser.getComponent().getClassName());
		// Feeds the label back as the selector's result, as if it had been chosen there.
		shadowOf(player).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("VALUE", label));
	}

	@Test
	public void theLastSleepTimeChosenEndsTheStreamOfMainPlayActivityInFrontAndClosesTheScreensAfterItsMinute() {
		PlayerActivity1 player = play("3", 0);
		RadioListActivity stations = RadioListActivity.instance;
		chooseSleepTime(player, "1 Minute");
		long first = System.currentTimeMillis();
		// The countdown runs on the wall clock: a second choice 5 s later replaces the first.
		await(() -> System.currentTimeMillis() - first >= 5000);
		chooseSleepTime(player, "1 Minute");
		long last = System.currentTimeMillis();
		MainPlayActivity main = mainPlayer(shadowOf(notification(player).contentIntent).getSavedIntent());
		await(() -> MainPlayActivity.radioService.isPlaying());
		// 62.5 s after the first choice its minute has passed, yet the stream still plays, so the
		// second choice replaced the first.
		await(70, () -> System.currentTimeMillis() - first >= 62500);
		assertTrue(MainPlayActivity.radioService.isPlaying());
		// The larger limit lets the wait cover the whole minute of the second choice.
		await(70, () -> main.isFinishing());
		// Allows 1 s of slack below the 60 s of the second choice.
		assertTrue(System.currentTimeMillis() - last >= 59000);
		assertFalse(MainPlayActivity.radioService.isPlaying());
		// Then the earlier screens close too, and PlayerActivity1's player was left paused.
		await(() -> player.isFinishing() && stations.isFinishing());
		assertEquals(ShadowMediaPlayer.State.PAUSED, lastPlayer());
	}

	@Test
	public void aSleepTimeEndingWithPlayerActivity1InFrontPausesItsPlayerAndClosesTheScreens() {
		PlayerActivity1 player = play("3", 0);
		// Starts a short timer directly, without the selector.
		player.startSleepTimer(2);
		// When the timer ends, radioPlayer is cleared and both screens finish.
		await(() -> PlayerActivity1.radioPlayer == null && player.isFinishing() && RadioListActivity.instance.isFinishing());
		assertEquals(ShadowMediaPlayer.State.PAUSED, lastPlayer());
	}

	@Test
	public void aStationListLoadsWhileASleepTimerCountsDown() {
		PlayerActivity1 player = play("3", 0);
		chooseSleepTime(player, "5 Minutes");
		// A running countdown does not block another list's fetch: India's two stations load.
		assertEquals(asList("Delhi Beats", "Coast Waves"), rows(list(stations("2"))));
		// Cancelled so that the timer cannot fire during later tests.
		player.cancelSleepTimer();
	}

	@Test
	public void aSleepTimerOfNoneStartsNothing() {
		PlayerActivity1 player = play("3", 0);
		click(player, R.id.sleep_timer);
		shadowOf(player).receiveResult(shadowOf(player).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("VALUE", "none"));
		assertEquals("none", ShadowToast.getTextOfLatestToast());
		// No handler is made, so no countdown is scheduled.
		assertNull(player.handler);
	}

	@Test
	public void aRingingCallPausesTheStreamAndItResumesAfterOnlyInTheBackground() {
		PlayerActivity1 player = play("3", 0);
		TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// A ringing call pauses the stream even with the screen in front.
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// With the screen in front, the end of the call does not resume the stream.
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());

		// Plays again and marks the screen as in the background for the second call.
		PlayerActivity1.radioPlayer.play();
		PlayerActivity1.inBackground = true;
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// In the background, the idle state after the call resumes the stream.
		assertTrue(PlayerActivity1.radioPlayer.isPlaying());
	}

	@Test
	public void aStreamFailingOnALaterPlayerShowsOopsThereAndItsButtonClosesIt() {
		// Every stream lasts an hour (3600000 ms); only Classic Radio's stream fails 1 s in with
		// MEDIA_ERROR_SERVER_DIED.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(3600000, 0);
			if (dataSource.equals(DataSource.toDataSource("http://stream.example/classic"))) {
				stream.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
			}
			return stream;
		});
		// Jazz Radio plays first, so the failure hits a later player and not the first one made.
		play("3", 0);
		PlayerActivity1 player = play("3", 1);
		// Advancing the looper 1 s reaches the scheduled error.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("Oops...!", title(dialog()));
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
		AlertDialog oops = dialog();
		oops.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isFinishing());

		// A stream that cannot be set at all says so too, and nothing counts as playing.
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://stream.example/newstalk"), new IOException("dead"));
		RadioListActivity stations = stations("3");
		shadowOf(list(stations)).performItemClick(2);
		Host.next(stations);
		// The wait skips the old "Oops...!" and any progress dialog to return the new alert.
		assertEquals("Oops...!", title(answer(oops)));
		assertFalse(PlayerActivity1.radioPlayer.isPlaying());
	}

	@Test
	public void aNepalStationGoesToTheValidationWhichRefuses() {
		RadioListActivity stations = stations("1");
		shadowOf(list(stations)).performItemClick(0);
		PlayerActivity1 player = Host.next(stations);
		// Nepal's station is refused with a "Validation" alert that carries msg_validate, and no
		// player is made.
		assertEquals("Validation", title(answer(null)));
		assertEquals(player.getString(R.string.msg_validate), shadowOf(dialog()).getMessage().toString());
		assertNull(PlayerActivity1.radioPlayer);
	}
}
