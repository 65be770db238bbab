/*
 * Maps a null url to "" before Uri.parse, so the result is a Uri with no query parameters rather
 * than null.
 */
package com.platform.account.webview.util;

import android.net.Uri;

/**
 * Parses a page url for its query parameters.
 */
public final class WebProUrlWrapper {

    private WebProUrlWrapper() {
    }

    public static Uri parse(String url) {
        return Uri.parse(url == null ? "" : url);
    }
}
