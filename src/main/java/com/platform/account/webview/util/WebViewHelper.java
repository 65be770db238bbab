/*
 * Builds the pages' user agent from the given ua plus the base builder's common tokens, then
 * appends " key/value" pairs. For example, isOpenSdk true, brand "x" and getDarkLightStatus true
 * add " isOpenSdk/1 brand/x DayNight/0".
 */
package com.platform.account.webview.util;

import android.content.Context;

import com.heytap.webpro.core.WebProUaBuilder;
import com.heytap.webpro.theme.H5ThemeHelper;

/**
 * User agent of the account web pages: the app's tokens plus the open-SDK, brand and theme marks the pages read.
 */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    public static UaBuilder getUaBuilder(String ua, Context context, int primaryColorAttr, boolean isOpenSdk, String brand) {
        UaBuilder builder = new UaBuilder(context, ua);
        builder.appendCommon();
        builder.append("isOpenSdk", isOpenSdk ? "1" : "0");
        builder.append("brand", brand);
        builder.append("DayNight", H5ThemeHelper.getDarkLightStatus(context) ? "0" : "1");
        return builder;
    }

    public static class UaBuilder extends WebProUaBuilder {

        UaBuilder(Context context, String ua) {
            super(context, ua);
        }

        public UaBuilder append(String key, String value) {
            // Each pair is preceded by a space. A null value is written as empty, which leaves
            // "key/" in the string.
            mStringBuilder.append(' ').append(key).append('/').append(value == null ? "" : value);
            return this;
        }

        public UaBuilder appendBusiness(String business) {
            return append("business", business);
        }
    }
}
