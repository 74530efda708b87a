/*
 * Builds and clears the app's single status-bar notification. Both show methods post under id 1,
 * so each one replaces the other. showNotification picks its tap target from notifyType, while
 * showPlayingNotification packs the station's details into extras for MainPlayActivity. Both use
 * request code 0 with FLAG_UPDATE_CURRENT, and pending intents match without regard to extras. So
 * a later pending intent for MainPlayActivity overwrites the extras of an earlier one.
 */
package com.obmetra.fmradio.ui;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obmetra.fmradio.R;

@SuppressLint("NewApi")
public class NotificationHelper {
    /**
     * Clears every notification the app has posted, not only id 1.
     */
    public static void cancelAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Cancels id 1, the id under which both show methods post.
     */
    public static void cancelPlayingNotification(Context context, int notificationId) {
        System.out.println("cnn1");
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }

    // Shows the app notification; notifyType selects the screen that opens when it is tapped
    public static void showNotification(Context context, String title, int notifyType) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.app_icon).setContentTitle(context.getString(R.string.app_name)).setContentText("");
        Intent intent = null;
        System.out.println("a " + notifyType);
        // Mapping: 1 opens MainPlayActivity, 2 favourites, 3 alarm, 4 disclaimer and 7 the country
        // list. 0 and any other value except 5 open RadioListActivity. For example, notifyType 6
        // falls to the last branch and opens the station list.
        if (notifyType == 0) {
            intent = new Intent(context, RadioListActivity.class);
            // REORDER_TO_FRONT brings an existing RadioListActivity forward instead of stacking a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else if (notifyType == 1) {
            intent = new Intent(context, MainPlayActivity.class);
        } else if (notifyType == 7) {
            intent = new Intent(context, CountryList.class);
        } else if (notifyType == 2) {
            intent = new Intent(context, FavouriteListActivity.class);
        } else if (notifyType == 3) {
            intent = new Intent(context, AlarmActivity.class);
        } else if (notifyType == 4) {
            intent = new Intent(context, DisclaimerActivity.class);
        } else if (notifyType != 5) {
            intent = new Intent(context, RadioListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Request code 0 is shared by every pending intent built here, so those aimed at the same
        // activity are matched as one. Type 5 has no screen to open, so its notification opens
        // none.
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.getNotification());
    }

    // Shows the notification that reopens the player for the given station
    public static void showPlayingNotification(Context context, String contentTitle, int songPosn, String flag, String streamUrl, String countryName, String stationName, String address, String web, String districtId) {
        System.out.println("sn2");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.app_icon).setContentTitle(context.getString(R.string.app_name)).setContentText("");

        // The extra keys here are the names MainPlayActivity must use to read the station back
        // when the notification is tapped.
        Intent intent = new Intent(context, MainPlayActivity.class);
        intent.putExtra("pos", songPosn);
        intent.putExtra("mStation_name", stationName);
        intent.putExtra("country_name", countryName);
        intent.putExtra("mAddress", address);
        intent.putExtra("district_id", districtId);
        intent.putExtra("web", web);
        intent.putExtra("flag", flag);
        intent.putExtra("mStreaming_Url", streamUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Because of FLAG_UPDATE_CURRENT, the newest station's extras replace those of any
        // matching pending intent, so a tap opens the latest station.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setAutoCancel(true);

        // Id 1 replaces any notification that showNotification posted.
        notificationManager.notify(1, builder.getNotification());
    }
}
