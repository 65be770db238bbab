/*
 * Backs the network error view. It reads airplane mode, opens the wireless settings or a browser
 * page, and maps the view's error codes to message strings. Both open actions go through start.
 * start adds FLAG_ACTIVITY_NEW_TASK so that a non-activity context can launch, and it logs instead
 * of throwing when no activity matches.
 */
package com.platform.account.webview.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.platform.account.webview.R;
import com.platform.account.webview.widget.NetStatusErrorView;

/**
 * What the error view of a page that failed to load says and offers (network settings, Wi-Fi sign-in).
 */
public final class NoNetworkUtil {

    private static final String TAG = "NoNetworkUtil";

    private NoNetworkUtil() {
    }

    public static boolean isAirplaneMode(Context context) {
        // Reads the global setting; when it is unset, it counts as 0, meaning off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static void onNetworkingSetClickBtn(Context context) {
        start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /** Opens a page in the browser so that a Wi-Fi network's sign-in page shows. */
    public static void onClickLoginBtn(Context context) {
        // Plain http is used so that a network's sign-in portal can intercept the request.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://connectivitycheck.gstatic.com/generate_204")));
    }

    public static String getNetStatusMessage(Context context, int errorCode) {
        // The three not-connected codes share one message and the login code has its own. Every
        // other code, unknown ones included, gets the server-error message.
        switch (errorCode) {
            case NetStatusErrorView.AIRPLANE_MODE_ON_STR:
            case NetStatusErrorView.MOBILE_AND_WLAN_NETWORK_NOT_CONNECT_STR:
            case NetStatusErrorView.NO_NETWORK_CONNECT_STR:
                return context.getString(R.string.network_status_tips_no_connect);
            case NetStatusErrorView.WLAN_NEED_LOGIN_STR:
                return context.getString(R.string.network_status_tips_authenticate);
            default:
                return context.getString(R.string.network_status_tips_server_error);
        }
    }

    private static void start(Context context, Intent intent) {
        try {
            // The flag is added to the intent passed in, so the caller's intent is changed too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AccountLogUtil.e(TAG, "no activity for " + intent.getAction());
        }
    }
}
