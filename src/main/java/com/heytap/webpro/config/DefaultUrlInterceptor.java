/*
 * Decides by scheme alone, and case-sensitively: "tel" is handled while "TEL" falls to the
 * default. A null uri, or one without a scheme, returns false.
 */
package com.heytap.webpro.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.heytap.basic.utils.log.Logger;

/** Hands tel:, mailto:, sms: and market: links to the system; web links stay in the page. */
public class DefaultUrlInterceptor implements IUrlInterceptor {
    @Override
    public boolean intercept(Context context, Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null) return false;
        switch (scheme) {
            case "tel":
            case "mailto":
            case "sms":
            case "market":
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the intent start from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("DefaultUrlInterceptor", "no app for " + scheme, e);
                }
                // Returns true even when no app could open the link, so the page never tries to
                // load one of these schemes itself.
                return true;
            default:
                return false;
        }
    }
}
