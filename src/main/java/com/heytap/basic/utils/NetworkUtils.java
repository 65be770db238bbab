/*
 * Looks up the active network through ConnectivityManager and reduces it to a yes/no and a short
 * lower-case name. A null context, a missing service or no active network all count as not
 * connected.
 */
package com.heytap.basic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state as the JS API "getNetworkInfo" reports it.
 */
public class NetworkUtils {

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnectNet(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkName(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is active but not connected also reports "none".
        if (info == null || !info.isConnected()) return "none";
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                // Any other type uses the platform's type name in lower case, so a name "ABC"
                // comes back as "abc"; a null name gives "unknown".
                return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase();
        }
    }
}
