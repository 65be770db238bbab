/*
 * Checks the active network only; every missing part (context, service, network or capabilities)
 * answers false.
 */
package com.platform.usercenter.mctools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetInfoHelper {
    /**
     * Whether the device has a network that reaches the internet.
     */
    public static boolean isConnectNet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        // The internet capability says the network is meant to reach the internet; it is not the
        // validated capability, so a captive portal can still give true.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
