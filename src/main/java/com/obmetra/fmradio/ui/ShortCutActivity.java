package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obmetra.fmradio.R;

/**
 * Returns a launcher shortcut to MainPlayActivity through setResult, then finishes at once without
 * showing a layout.
 */
public class ShortCutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent cutIntent = new Intent(this, MainPlayActivity.class);
		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
				.fromContext(this, R.drawable.app_icon);

		// Set up the container intent
		Intent intent = new Intent();

		// The intent that the shortcut will start.
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, cutIntent);

		// The name that the user will see in the Launcher.
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shortcut Test");

		// The icon to be displayed in the Launcher.
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

		// The result must be set before finish() so the caller receives the shortcut data.
		setResult(RESULT_OK, intent);

		// Use a toast to confirm creation to the user.
		Toast.makeText(this, "shortcut created", Toast.LENGTH_SHORT).show();

		// Shutdown the activity.

		finish();

	}
}
