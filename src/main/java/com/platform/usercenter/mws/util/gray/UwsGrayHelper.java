/*
 * Marks page urls for the gray version: isGray reads the stored switch, isGrayWhiteDomain asks
 * WebProScoreManager whether a url is trusted, and getGrayUrl adds the uws_gray query parameter.
 * getGrayUrl does not check the domain itself, so that check is the caller's.
 */
package com.platform.usercenter.mws.util.gray;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.heytap.webpro.score.WebProScoreManager;
import com.platform.usercenter.mctools.McBaseApp;

/**
 * Gray (pre-release) pages: while the gray switch is on, GET requests to trusted domains carry
 * the gray marker so the server answers with its gray version.
 */
public class UwsGrayHelper {
    private static final String SP_NAME = "mws_gray";
    private static final String KEY_GRAY = "is_gray";
    private static final String PARAM_GRAY = "uws_gray";

    public static boolean isGray() {
        Context context = McBaseApp.getContext();
        // Read from preferences on every call; a null app context counts as off.
        return context != null && context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GRAY, false);
    }

    public static boolean isGrayWhiteDomain(String url) {
        return !TextUtils.isEmpty(url) && WebProScoreManager.getInstance().isAvailableDomain(url);
    }

    /**
     * The url with the gray marker; a url that has it already is returned as it is.
     */
    public static String getGrayUrl(String url) {
        if (!isGray() || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Any existing uws_gray value, not only 1, leaves the url unchanged; otherwise "p?x=1"
        // becomes "p?x=1&uws_gray=1".
        if (uri.getQueryParameter(PARAM_GRAY) != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter(PARAM_GRAY, "1").build().toString();
    }
}
