package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for Vitamio's native library check: the stand-in player needs no native library, so
 * there is nothing to unpack.
 */
public class LibsChecker {

	/**
	 * Always true; Vitamio's own check returns false, starting its setup screen, until its native
	 * libraries are ready.
	 */
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
