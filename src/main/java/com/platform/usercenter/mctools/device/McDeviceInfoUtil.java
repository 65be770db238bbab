/*
 * Reads device facts on every call from the default Locale, the Build fields, the screen
 * configuration and ConnectivityManager; nothing is cached, and the network helpers return "" when
 * there is no context, service or active network.
 */
package com.platform.usercenter.mctools.device;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.Inet4Address;
import java.util.Locale;

/**
 * Device facts the user-centre pages send to their servers (region, language, model, OS, network, screen).
 */
public final class McDeviceInfoUtil {

    /**
     * No instances; every member is static.
     */
    private McDeviceInfoUtil() {
    }

    /** The device's region: the country of its locale, e.g. "IN". */
    public static String getCurRegion() {
        // "" when the locale carries no country.
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguageTag() {
        // A BCP 47 tag such as "en-US", unlike getLanguage, which gives only "en".
        return Locale.getDefault().toLanguageTag();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getRomBuildDisplay() {
        return Build.DISPLAY;
    }

    /** "1" when the screen is unfolded (large), "0" otherwise. */
    public static String getFoldMode(Context context) {
        return isLargeScreenDevice(context) ? "1" : "0";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isLargeScreenDevice(Context context) {
        // Either of two tests is enough: a smallest width of 600dp or more, or the large or xlarge
        // size class; a 411dp normal phone gives false, a 600dp one true.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** "WIFI", "MOBILE", or "" without a network. */
    public static String getNetworkName(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) {
            return "";
        }
        // Wi-Fi is checked first, so a network with both transports reports "WIFI"; other
        // transports, such as Ethernet, give "".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "MOBILE" : "";
    }

    /** The IPv4 address of the active network, or "". */
    public static String getIpAddress(Context context) {
        ConnectivityManager cm = context == null ? null : context.getSystemService(ConnectivityManager.class);
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties props = network == null ? null : cm.getLinkProperties(network);
        if (props != null) {
            // The first IPv4 address wins; a network with only IPv6 addresses gives "".
            for (LinkAddress address : props.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * null when there is no context, service or active network, which getNetworkName maps to "".
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = context == null ? null : context.getSystemService(ConnectivityManager.class);
        Network network = cm == null ? null : cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }
}
