/*
 * Parses the uri with Intent.parseUri, then adds CATEGORY_BROWSABLE so that only activities
 * accepting browsable links match.
 */
package com.platform.usercenter.ucrouter.wrapper;

import android.content.Context;
import android.content.Intent;

import java.net.URISyntaxException;

/** Parses an intent uri from a web page so that it can only open what a browser link may open. */
public class IntentWrapper {
    public static Intent parseUriSecurity(Context context, String uri, int flags) throws URISyntaxException {
        Intent intent = Intent.parseUri(uri, flags);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // With the component and selector cleared, the system resolves the intent by its action,
        // data and categories, not by a class named in the uri.
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }
}
