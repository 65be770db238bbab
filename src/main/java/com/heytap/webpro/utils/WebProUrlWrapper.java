/*
 * Wraps an android.net.Uri that may be null so that callers can read the host, path, scheme and
 * query values without their own checks. Every getter answers null when there is no uri.
 */
package com.heytap.webpro.utils;

import android.net.Uri;

/**
 * A page address with null-safe access to its parts (an unparsable or null address has none).
 */
public final class WebProUrlWrapper {
    private final Uri mUri;

    private WebProUrlWrapper(Uri uri) {
        mUri = uri;
    }

    public static WebProUrlWrapper parse(String url) {
        // Uri.parse does not validate its input, so only a null string leads to a null uri here.
        return new WebProUrlWrapper(url == null ? null : Uri.parse(url));
    }

    public String getHost() {
        return mUri == null ? null : mUri.getHost();
    }

    public String getPath() {
        return mUri == null ? null : mUri.getPath();
    }

    public String getScheme() {
        return mUri == null ? null : mUri.getScheme();
    }

    public String getQueryParameter(String key) {
        // Opaque uris such as "mailto:x" throw from getQueryParameter, so they are turned away
        // first. The catch below answers null for the same exception, just as for a missing key.
        if (mUri == null || !mUri.isHierarchical()) return null;
        try {
            return mUri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * May be null; callers that take the raw uri must check it themselves.
     */
    public Uri getUri() {
        return mUri;
    }
}
