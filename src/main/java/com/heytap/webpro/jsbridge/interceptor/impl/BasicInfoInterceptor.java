/*
 * Answers the page with device and app facts in one JSON object, built fresh on every call. The
 * interceptor's two maps are cleared, filled with the base facts, then passed to
 * handleCustomBasicInfo so subclasses can add or overwrite entries. The page's current URL is then
 * looked up in WebProScoreManager. The entries in map80 join the answer only when that domain's
 * overall score reaches SENSITIVE_SCORE. With no activity, it returns false and sends nothing.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.heytap.webpro.score.DomainScoreEntity;
import com.heytap.webpro.score.WebProScoreManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * vip.getBasicInfo: device and app facts; subclasses add theirs in handleCustomBasicInfo.
 * map80 holds the facts a page needs a score of 80 for, nonSensitiveMap the others.
 */
public class BasicInfoInterceptor extends BaseJsApiInterceptor {
    private static final int SENSITIVE_SCORE = 80;
    protected final Map<String, String> map80 = new HashMap<>();
    protected final Map<String, String> nonSensitiveMap = new HashMap<>();

    public BasicInfoInterceptor() {
        super("vip", "getBasicInfo");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        Context context = fragment.getActivity();
        if (context == null) return false;
        // The maps are instance fields reused across calls, so they are emptied first; otherwise
        // facts from an earlier call, or from a subclass's earlier hook, would leak into this
        // answer.
        map80.clear();
        nonSensitiveMap.clear();
        nonSensitiveMap.put("brand", Build.BRAND);
        nonSensitiveMap.put("model", Build.MODEL);
        nonSensitiveMap.put("osVersion", Build.VERSION.RELEASE);
        nonSensitiveMap.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        nonSensitiveMap.put("packageName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null" rather than failing.
            nonSensitiveMap.put("appVersionName", String.valueOf(info.versionName));
            nonSensitiveMap.put("appVersionCode", String.valueOf(info.versionCode));
        } catch (Exception ignored) {
            // the app's own package is always there outside of tests
        }
        // The hook runs after the base facts, so a subclass can replace any of them; the JSON copy
        // below only sees what the maps hold at this point.
        handleCustomBasicInfo(context);
        JSONObject data = new JSONObject(nonSensitiveMap);
        android.webkit.WebView webView = fragment.getWebView(android.webkit.WebView.class);
        // No WebView or an unlisted domain gives a null score, so only non-sensitive facts are
        // sent.
        DomainScoreEntity score = webView == null ? null : WebProScoreManager.getInstance().getDomainScore(webView.getUrl());
        // Example: a listed domain with overall score 79 gets no map80 entries; 80 or more gets
        // them, and a map80 key equal to a non-sensitive key overwrites it in data.
        if (score != null && score.score >= SENSITIVE_SCORE) {
            for (Map.Entry<String, String> entry : map80.entrySet()) {
                try {
                    data.put(entry.getKey(), entry.getValue());
                } catch (Exception ignored) {
                    // string keys and values
                }
            }
        }
        JsApiResponse.invokeSuccess(callback, data);
        return true;
    }

    protected void handleCustomBasicInfo(Context context) {
    }
}
