/*
 * Launches the app from its launcher intent, advances the main looper past the splash delay, waits
 * for the station list's adapter and prints each visible non-empty text under the screen's class
 * name. The directory is started and the app pointed at it before the launch, because the first
 * screens fetch from it.
 */
package com.obmetra.fmradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import station.directory.StationDirectory;

/**
 * The start, doing the host's part only: it starts the station directory stand-in on 127.0.0.1,
 * points the app's URL settings at it, launches the app as Android's launcher does, lets the
 * splash's 3 s pass and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		StationDirectory directory = new StationDirectory();
		Host.pointAppAt(directory);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Host.open(launch);
		// The splash moves on only after its 3 s delay, so the looper's clock is advanced by
		// exactly that much before the next screen is taken.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Activity screen = Host.next(splash);
		ListView list = (ListView) screen.findViewById(R.id.lst_radio);
		Host.await(() -> list.getAdapter() != null);
		// Makes the list build its rows, so their text views are in the tree that print walks.
		shadowOf(list).populateItems();
		System.out.println(screen.getClass().getSimpleName() + ":");
		print(screen.getWindow().getDecorView());
		directory.stop();
	}

	/**
	 * Walks the tree depth first; an invisible or gone view is skipped together with all its
	 * children, so only what the screen shows is printed.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
