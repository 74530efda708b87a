/*
 * Static helpers that turn Base64-encoded constants into UTF-8 strings and open a text share
 * chooser. Each getter decodes its own field on every call. If decoding fails, it prints the stack
 * trace and returns an empty string, so callers get "" rather than null. getStationsUrl also puts
 * the caller's id in place of the $country_id$ token in the decoded template.
 */
package com.obmetra.fmradio.app;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

/*
 * Contains the random utils used in the application
 * 
 */
public class AppUtils {

	public static String getCountriesUrl() {
		String returnStr = "";
		try {
			byte[] bytesEncoded = Base64.decode(encodedCountriesText, Base64.DEFAULT);
			returnStr = new String(bytesEncoded, "UTF-8"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}
	// Decodes the Base64 template and fills in the country id
	public static String getStationsUrl(String countryId) {
		String returnStr = "";
		try {
			byte[] bytesEncoded = Base64.decode(encodedTemplate, Base64.DEFAULT);
			// Every occurrence of the literal token $country_id$ is replaced. A null countryId
			// makes replace throw, and the catch turns that into an empty result.
			returnStr = new String(bytesEncoded, "UTF-8").replace("$country_id$", countryId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}
	public static void shareApp(Context context) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Free Android App for 30000+ Online FM Radio Stations. Download from, https://play.google.com/store/apps/details?id=com.obmetra.fmradio";
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// Wrapping the intent in a chooser shows the app picker each time instead of going
		// straight to a default handler.
		context.startActivity(Intent.createChooser(sharingIntent, "Share using"));
	}
	public static String getValidateUrl() {
		String returnStr = "";
		try {
			byte[] bytesEncoded = Base64.decode(encodedText, Base64.DEFAULT);
			returnStr = new String(bytesEncoded, "UTF-8"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}
	
	public static String encodedCountriesText ="aHR0cDovL2FsbGZtcmFkaW8uY29tL2FuZHJvaWQveWVsbG93X2NvdW50cnkucGhwP3R5cGU9anNvbg==";

	public static String encodedSecondaryText ="aHR0cDovL2FsbG5lcGFsaWZtcmFkaW8uY29tLm5wL3JhZGlvL3JhZGlvX2Rpc3RyaWN0LnBocD90eXBlPWpzb24=";

	public static String encodedTemplate ="aHR0cDovL2FsbGZtcmFkaW8uY29tL2FuZHJvaWQveWVsbG93X251bS5waHA/Y2lkPSRjb3VudHJ5X2lkJCZ0eXBlPWpzb24=";
	public static String encodedText ="aHR0cDovL3JhZGlvLml0ZWNobmVwYWwubmV0OjgwODAvdmFsaWRhdGUucGhw";
	
	public static boolean enabled = true;
}
