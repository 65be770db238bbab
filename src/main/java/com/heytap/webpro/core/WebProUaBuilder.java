/*
 * Builds a user agent string by appending tokens to the given base in call order; each method
 * returns the same builder, and buildString reads the result. Most appenders add a " key/value"
 * token through append(key, value), while append(text) adds raw text with no separator. Example:
 * with(ctx, "Mozilla/5.0").appendBrand("X").appendJsBridge("2").buildString() gives "Mozilla/5.0
 * brand/X JSBridge/2".
 */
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
        // A null base starts from an empty string, so the result then begins with the first
        // token's leading space.
        mStringBuilder = new StringBuilder(ua == null ? "" : ua);
    }

    public static WebProUaBuilder with(Context context, String ua) {
        return new WebProUaBuilder(context, ua);
    }

    /** App package and version: " appPackageName/x appVersion/y". */
    public WebProUaBuilder appendCommon() {
        // The package name is always appended. The version follows only when the package lookup
        // succeeds, and a null versionName is written as "null".
        mStringBuilder.append(" appPackageName/").append(mContext.getPackageName());
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            mStringBuilder.append(" appVersion/").append(info.versionName);
        } catch (Exception ignored) {
            // own package
        }
        return this;
    }

    /** A plain piece of text. */
    public WebProUaBuilder append(String text) {
        mStringBuilder.append(text);
        return this;
    }

    /** A token " key/value". */
    public WebProUaBuilder append(String key, String value) {
        // Nothing is escaped or checked, and StringBuilder writes a null key or value as "null".
        mStringBuilder.append(' ').append(key).append('/').append(value);
        return this;
    }

    /** The brand token; left out when the brand is not known. */
    public WebProUaBuilder appendBrand(String brand) {
        // Null and empty brands are both skipped; the other appenders write whatever they are
        // given.
        return brand == null || brand.isEmpty() ? this : append("brand", brand);
    }

    public WebProUaBuilder appendJsBridge(String version) {
        return append("JSBridge", version);
    }

    public WebProUaBuilder appendClientType(String clientType) {
        return append("ClientType", clientType);
    }

    public WebProUaBuilder appendVersionName(String versionName) {
        return append("VersionName", versionName);
    }

    public WebProUaBuilder appendWebFitVersion(String version) {
        return append("WebFit", version);
    }

    public WebProUaBuilder appendSwitchHost(String version) {
        return append("SwitchHost", version);
    }

    public WebProUaBuilder appendEncrypt(String version) {
        return append("Encrypt", version);
    }

    public WebProUaBuilder appendBusiness(String business) {
        return append("Business", business);
    }

    public WebProUaBuilder appendJsExt(String version) {
        return append("JsExt", version);
    }

    public String buildString() {
        return mStringBuilder.toString();
    }
}
