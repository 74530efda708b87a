/*
 * Empties the app's cache folder by recursion.
 */
package com.obmetra.fmradio.utils;

import android.content.Context;

import java.io.File;

public class AppDataUtils {

	/**
	 * Deletes everything in the app's cache folder; the folder itself stays.
	 */
	public static void clearAppData(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Children go first, because File.delete fails on a directory that is not empty.
			deleteContents(file);
			file.delete();
		}
	}
}
