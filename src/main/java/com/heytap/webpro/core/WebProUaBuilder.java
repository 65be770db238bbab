package com.heytap.webpro.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Builds the web view user agent: the system one plus the app's tokens.
 */
public class WebProUaBuilder {
    protected final Context mContext;
    protected final StringBuilder mStringBuilder;

    protected WebProUaBuilder(Context context, String ua) {
        mContext = context;
        mStringBuilder = new StringBuilder(ua == null ? "" : ua);
    }

    public static WebProUaBuilder with(Context context, String ua) {
        return new WebProUaBuilder(context, ua);
    }

    /** App package and version: " appPackageName/x appVersion/y". */
    public WebProUaBuilder appendCommon() {
        mStringBuilder.append(" appPackageName/").append(mContext.getPackageName());
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            mStringBuilder.append(" appVersion/").append(info.versionName);
        } catch (Exception ignored) {
            // own package
        }
        return this;
    }

    public String buildString() {
        return mStringBuilder.toString();
    }
}
