/*
 * Base of the UI tests. Before each test it starts a fresh directory, points the app at it, feeds
 * Robolectric's media players from Host.STREAMS, records each player as it is made and resets the
 * app's static player state; after each test it stops the directory. The static helpers find
 * views, dialogs and notifications. The instance helpers open screens and wait until their lists
 * or services are ready, because those are filled in later.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.service.RadioService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import station.directory.StationDirectory;

/**
 * Runs each test against the station directory stand-in, with the app's statics as a new process
 * has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Tests that restart the directory replace this field, so stopHost stops whichever directory
	 * is current.
	 */
	StationDirectory directory;

	/**
	 * The Robolectric media players, as the app makes them.
	 */
	final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<ShadowMediaPlayer>());

	@Before
	public void startHost() throws IOException {
		directory = new StationDirectory();
		Host.pointAppAt(directory);
		ShadowMediaPlayer.setMediaInfoProvider(Host.STREAMS);
		// Each shadow is added when the app makes a player, so the last entry is the newest.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Without these resets, a player or service left by an earlier test would still count as
		// existing or playing.
		PlayerActivity1.radioPlayer = null;
		PlayerActivity1.playingBeforeCall = false;
		PlayerActivity1.inBackground = false;
		PlayerActivity1.instance = null;
		PlayerActivity.player = null;
		PlayerActivity.playingBeforeCall = false;
		MainPlayActivity.radioService = null;
		MainPlayActivity.notificationShown = false;
	}

	@After
	public void stopHost() {
		directory.stop();
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.lst_radio);
	}

	/**
	 * The names that the rows of the list show.
	 */
	static List<String> rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		// A list without an adapter yields an empty result instead of failing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.station_name)).getText().toString());
		}
		return rows;
	}

	/**
	 * The state of the media player made last.
	 */
	ShadowMediaPlayer.State lastPlayer() {
		// Throws if no player has been made yet.
		return players.get(players.size() - 1).getState();
	}

	static Notification notification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only the notification with id 1 is looked up.
		return shadowOf(manager).getNotification(1);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Waits past a fetch's progress dialog for the alert that follows the given one.
	 */
	static AlertDialog answer(AlertDialog previous) {
		// A ProgressDialog is itself an AlertDialog, so the latest alert can be a fetch's progress
		// dialog; waiting for an alert that is new and not a progress dialog gets the real answer.
		// Passing null accepts the first such alert.
		await(() -> dialog() != previous && !(dialog() instanceof ProgressDialog));
		return dialog();
	}

	static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	RadioListActivity stations(String countryId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioListActivity.class).putExtra("id", countryId);
		RadioListActivity activity = Host.open(intent);
		// The list's adapter is set only when the fetch ends.
		await(() -> list(activity).getAdapter() != null);
		return activity;
	}

	/**
	 * Stores the first stations of the United Kingdom as favourites and opens their screen.
	 */
	FavouriteListActivity favourites() {
		FavoriteDao favourites = new FavoriteDao(RuntimeEnvironment.getApplication()).open();
		// The order of storing is the order the screen lists them, and tests refer to rows 0 to 2
		// by these names.
		favourites.insertFavorite("301", "", "http://stream.example/jazz", "", "Jazz Radio", "United Kingdom", "3", "3");
		favourites.insertFavorite("302", "", "http://stream.example/classic", "", "Classic Radio", "United Kingdom", "3", "3");
		favourites.insertFavorite("303", "", "http://stream.example/newstalk", "", "News Talk", "United Kingdom", "3", "3");
		favourites.close();
		FavouriteListActivity activity = Robolectric.setupActivity(FavouriteListActivity.class);
		await(() -> list(activity).getAdapter() != null);
		return activity;
	}

	/**
	 * Opens MainPlayActivity with the intent, binding it to a RadioService as Android does.
	 */
	MainPlayActivity mainPlayer(Intent intent) {
		RadioService service = Robolectric.setupService(RadioService.class);
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class);
		// Registers the service's binder for its component, so the activity's bindService connects
		// to this service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(intent));
		MainPlayActivity player = Host.open(intent);
		// radioService is set once the connection callback has run.
		await(() -> MainPlayActivity.radioService != null);
		return player;
	}

	/**
	 * Taps the row of a country's station list and opens the player it starts.
	 */
	PlayerActivity1 play(String countryId, int row) {
		RadioListActivity stations = stations(countryId);
		// The row is zero-based, counted in the list as shown.
		shadowOf(list(stations)).performItemClick(row);
		PlayerActivity1 player = Host.next(stations);
		// The player counts as ready only when its static RadioPlayer exists and plays.
		await(() -> PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying());
		return player;
	}
}
