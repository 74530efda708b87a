/*
 * Covers favourites: adding the playing station from each of the three player screens, where a
 * second add is refused; the favourites list with its search; deleting from it by icon or long
 * press after a "Delete from Favorites" question; and playing a favourite. stored() reads
 * FavoriteDao directly and opens and closes it around each read. New favourites are appended after
 * the existing ones.
 */
package com.obmetra.fmradio.ui;

import static com.obmetra.fmradio.Host.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.obmetra.fmradio.Host;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTest {

	private static List<RadioData> stored(Context context) {
		FavoriteDao favourites = new FavoriteDao(context).open();
		// getAllFavorites returns a raw list, which is handed back unchanged.
		ArrayList all = favourites.getAllFavorites();
		favourites.close();
		return all;
	}

	/**
	 * Adds the playing station twice: it is stored once, the last of the favourites.
	 */
	private static RadioData addTwice(Activity player) {
		// The count before the adds is the index the new favourite gets.
		int before = stored(player).size();
		click(player, R.id.add_to_fav);
		assertEquals("Radio Station added as Favorite", ShadowToast.getTextOfLatestToast());
		click(player, R.id.add_to_fav);
		assertEquals("Already in Fav List", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, stored(player).size());
		return stored(player).get(before);
	}

	/**
	 * Overloads AppTest.answer: checks the open question's title, presses the given button and
	 * runs the main looper so the result is applied.
	 */
	private static void answer(int button) {
		AlertDialog question = dialog();
		assertEquals("Delete from Favorites", title(question));
		question.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void addingFromPlayerActivity1StoresTheStationOnce() {
		PlayerActivity1 player = play("3", 1);
		RadioData favourite = addTwice(player);
		assertEquals("Classic Radio", favourite.stationName);
		assertEquals("http://stream.example/classic", favourite.streamingUrl);
		assertEquals("United Kingdom", favourite.countryName);
		assertEquals("3", favourite.countryId);
	}

	@Test
	public void addingFromPlayerActivityStoresTheStationOnce() {
		stations("2");
		// The station screen just opened sets RadioListActivity.instance, which serves as the
		// intent's context; pos 1 of India is Coast Waves.
		Intent intent = new Intent(RadioListActivity.instance, PlayerActivity.class).putExtra("flag", "radio").putExtra("pos", 1);
		PlayerActivity player = Host.open(intent);
		assertEquals("Coast Waves", addTwice(player).stationName);
	}

	@Test
	public void addingFromMainPlayActivityStoresTheStationOnce() {
		FavouriteListActivity favourites = favourites();
		shadowOf(list(favourites)).performItemClick(2);
		PlayerActivity1 player = Host.next(favourites);
		await(() -> PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying());
		NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
		// The playing notification's tap intent opens MainPlayActivity on the same station.
		Notification playing = shadowOf(manager).getAllNotifications().get(0);
		MainPlayActivity main = mainPlayer(shadowOf(playing.contentIntent).getSavedIntent());
		// favourites() already stored News Talk as "303", so it is removed first; otherwise the
		// first add would be refused too.
		new FavoriteDao(main).open().deleteFavorite("303");
		RadioData favourite = addTwice(main);
		assertEquals("News Talk", favourite.stationName);
		assertEquals("United Kingdom", favourite.countryName);
		// A station added from this screen gets an empty address.
		assertEquals("", favourite.address);
	}

	@Test
	public void theFavouritesScreenListsTheStationsAndSearchFiltersAndRestoresThem() {
		FavouriteListActivity favourites = favourites();
		assertEquals(asList("Jazz Radio", "Classic Radio", "News Talk"), rows(list(favourites)));
		click(favourites, R.id.btn_search);
		favourites.edtSearch.setText("RADIO");
		// "RADIO" matches regardless of case and drops News Talk.
		assertEquals(asList("Jazz Radio", "Classic Radio"), rows(list(favourites)));
		click(favourites, R.id.btn_search);
		// Hiding the bar clears its text and restores all rows.
		assertEquals("", favourites.edtSearch.getText().toString());
		assertEquals(3, rows(list(favourites)).size());
	}

	@Test
	public void theRowIconDeletesAfterYesAndKeepsAfterNo() {
		FavouriteListActivity favourites = favourites();
		ListView list = list(favourites);
		// Row 1 is Classic Radio; the negative answer keeps all three favourites.
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(3, stored(favourites).size());
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// The list updates after the delete, so the test waits for it.
		await(() -> rows(list).size() == 2);
		assertEquals(asList("Jazz Radio", "News Talk"), rows(list));
	}

	@Test
	public void aLongPressDeletesTheRowOfAFilteredListAfterYes() {
		FavouriteListActivity favourites = favourites();
		ListView list = list(favourites);
		favourites.edtSearch.setText("talk");
		// Row 0 of the "talk" filter is News Talk; the listener returns true, so it consumes the
		// press.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		answer(AlertDialog.BUTTON_POSITIVE);
		await(() -> rows(list).size() == 2);
		assertEquals(asList("Jazz Radio", "Classic Radio"), rows(list));
	}

	@Test
	public void tappingAFavouritePlaysItInPlayerActivity1AndBackReturnsToTheFavourites() {
		FavouriteListActivity favourites = favourites();
		shadowOf(list(favourites)).performItemClick(1);
		PlayerActivity1 player = Host.next(favourites);
		await(() -> PlayerActivity1.radioPlayer != null && PlayerActivity1.radioPlayer.isPlaying());
		assertEquals("http://stream.example/classic", RadioPlayer.streamUrl);
		assertEquals("Classic Radio", player.radioNameView.getText().toString());
		// Back finishes the player and starts the favourites screen it came from.
		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(player.isFinishing());
		Intent back = shadowOf(player).getNextStartedActivity();
		assertEquals(FavouriteListActivity.class.getName(), back.getComponent().getClassName());
	}
}
