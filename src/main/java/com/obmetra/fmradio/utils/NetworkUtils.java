/*
 * Reports whether the device has a connected mobile or Wi-Fi network. The outcome is written to
 * the log whenever a ConnectivityManager is obtained, and false is returned when none is.
 */
package com.obmetra.fmradio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {

    public static boolean isInternetConnected(Context mContext) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // An active network that is only connecting passes this check. The result still turns
            // true only if the mobile or Wi-Fi entry is in state CONNECTED, and other network
            // types leave it false.
            if (info != null && info.isConnectedOrConnecting()) {
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                    isConnected = true;
                if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)
                    isConnected = true;
            } else {
                isConnected = false;
            }
            Log.e("######Internet Connection:", "connection " + isConnected);
        }
        return isConnected;
    }
}
