/*
 * Returning false passes the url on to the next interceptor.
 */
package com.heytap.webpro.config;

import android.content.Context;
import android.net.Uri;

/** May take over a url the page navigates to; true when it did. */
public interface IUrlInterceptor {
    boolean intercept(Context context, Uri uri);
}
