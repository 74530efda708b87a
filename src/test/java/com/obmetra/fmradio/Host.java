/*
 * Test helper that acts as the Android host under Robolectric. pointAppAt rewrites AppUtils'
 * Base64-encoded URL settings to a StationDirectory's paths. open and next build and set up
 * activities from intents, and await drives the main looper until a condition holds. Call
 * pointAppAt before opening the screens whose requests should reach the directory.
 */
package com.obmetra.fmradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.obmetra.fmradio.app.AppUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import station.directory.StationDirectory;

/**
 * The host's part, done as Android does it, for the start and the tests.
 */
public final class Host {

	/**
	 * Tells the Robolectric media player that every stream plays, an hour long, prepared at once.
	 */
	public static final ShadowMediaPlayer.MediaInfoProvider STREAMS = dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0);

	/**
	 * Points the app's station directory settings at the stand-in.
	 */
	public static void pointAppAt(StationDirectory directory) {
		AppUtils.encodedCountriesText = encode(directory.url("/countries"));
		// The $country_id$ placeholder is encoded literally along with the rest of the URL.
		AppUtils.encodedTemplate = encode(directory.url("/stations?cid=$country_id$"));
		AppUtils.encodedText = encode(directory.url("/validate"));
	}

	private static String encode(String url) {
		// NO_WRAP keeps the encoding on one line, with no line break every 76 characters; getBytes
		// uses the platform's default charset.
		return Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Opens the activity of an intent, as Android does with a started one.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			// The class is loaded from the name in the intent's component; an intent with no
			// component makes getComponent return null, which throws NullPointerException.
			Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start, postCreate, resume and visible, so the activity is fully
			// running when it is returned.
			return Robolectric.buildActivity(activity, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Opens the activity that the given one started last.
	 */
	public static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call opens the next one
		// started.
		return open(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * Runs the main looper, letting background work end, until done holds; fails after 10 s.
	 */
	public static void await(BooleanSupplier done) {
		await(10, done);
	}

	public static void await(int seconds, BooleanSupplier done) {
		// 50 rounds of about 20 ms each per second, so 10 seconds give 500 checks.
		for (int i = 0; i < seconds * 50; i++) {
			// Idling runs every task posted to the main looper, where AsyncTask results and
			// Handler messages land.
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after each idle, so a condition that is already true costs one idle and
			// returns without sleeping.
			if (done.getAsBoolean()) {
				return;
			}
			try {
				// The sleep gives background threads time to post their results.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag; the loop carries on.
				Thread.currentThread().interrupt();
			}
		}
		throw new AssertionError("timed out");
	}
}
