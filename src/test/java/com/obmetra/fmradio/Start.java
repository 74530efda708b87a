package com.obmetra.fmradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.fmradio.app.AppUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		pointAppAt(directory);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = open(launch);
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Activity screen = open(shadowOf(splash).getNextStartedActivity());
		for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle() || i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(screen.getClass().getSimpleName() + ":");
		print(screen.getWindow().getDecorView());
		directory.stop();
	}

	/**
	 * Opens the activity of an intent, as Android does with a started one.
	 */
	static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/**
	 * Points the app's station directory settings at the stand-in.
	 */
	static void pointAppAt(StationDirectory directory) {
		AppUtils.encodedCountriesText = encode(directory.url("/countries"));
		AppUtils.encodedTemplate = encode(directory.url("/stations?cid=$country_id$"));
		AppUtils.encodedText = encode(directory.url("/validate"));
	}

	private static String encode(String url) {
		return Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
	}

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
