/*
 * Holds the title-bar settings sent by one vip.setClientTitle call and fills them from its JSON.
 * The static helpers interpret some of those strings: status-bar tint, home-as-up indicator and
 * right icon. Colour strings are kept as sent; this class does not parse them.
 */
package com.platform.usercenter.mws.view;

import android.text.TextUtils;
import android.webkit.WebView;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.R;

import org.json.JSONObject;

/**
 * The title bar a page asks for through vip.setClientTitle: colours come as "#rrggbb" or
 * "rrggbb", a toolbarType of 0 keeps the current type.
 */
@Keep
public class MwsJSSetClientTitleEvent {
    public String title;
    public String titleColor;
    public String titleSize;
    public boolean isTitleCenter;
    public String statusbarTint;
    public String statusBarModel;
    public String statusBarBackColor;
    public String toolBarBackColor;
    public String navigationBarColor;
    public int toolbarType;
    public boolean isHideStatusBarHeight;
    public boolean isImmerseNavigation;
    /**
     * Defaults to true, both for a new instance and when the key is absent.
     */
    public boolean isDisplayHomeAsUpEnabled = true;
    public String homeAsUpIndicator;
    public boolean isCloseIcon;
    public String backColor;
    public boolean isNeedBackIcon;
    public String backText;
    public boolean isNeedRightIcon;
    public String rightIconID;
    public String rightIconColor;
    public String nextText;
    public String nextTextColor;
    public String menuTextColor;

    public static MwsJSSetClientTitleEvent parseJSONObject2Entity(WebView webView, JSONObject json) {
        MwsJSSetClientTitleEvent event = new MwsJSSetClientTitleEvent();
        // A null json gives nulls, falses and 0, except isDisplayHomeAsUpEnabled, which stays
        // true.
        if (json == null) {
            return event;
        }
        // Falls back to the web view's current title when the key is absent; with no web view that
        // fallback is null.
        event.title = json.optString("title", webView != null ? webView.getTitle() : null);
        // optString without a fallback gives "" for a missing key, so when JSON is present these
        // string fields are empty rather than null.
        event.titleColor = json.optString("titleColor");
        event.titleSize = json.optString("titleSize");
        event.isTitleCenter = json.optBoolean("isTitleCenter", false);
        event.statusbarTint = json.optString("statusbarTint");
        event.statusBarModel = json.optString("statusBarModel");
        event.statusBarBackColor = json.optString("statusBarBackColor");
        event.toolBarBackColor = json.optString("toolBarBackColor");
        event.navigationBarColor = json.optString("navigationBarColor");
        // A missing or non-numeric toolbarType gives 0.
        event.toolbarType = json.optInt("toolbarType", 0);
        event.isHideStatusBarHeight = json.optBoolean("isHideStatusBarHeight", false);
        event.isImmerseNavigation = json.optBoolean("isImmerseNavigation", false);
        event.isDisplayHomeAsUpEnabled = json.optBoolean("isDisplayHomeAsUpEnabled", true);
        event.homeAsUpIndicator = json.optString("homeAsUpIndicator");
        event.isCloseIcon = json.optBoolean("isCloseIcon", false);
        event.backColor = json.optString("backColor");
        event.isNeedBackIcon = json.optBoolean("isNeedBackIcon", false);
        event.backText = json.optString("backText");
        event.isNeedRightIcon = json.optBoolean("isNeedRightIcon", false);
        event.rightIconID = json.optString("rightIconID");
        event.rightIconColor = json.optString("rightIconColor");
        event.nextText = json.optString("nextText");
        event.nextTextColor = json.optString("nextTextColor");
        event.menuTextColor = json.optString("menuTextColor");
        return event;
    }

    /**
     * Case-insensitive; null or any other value makes both statusbarToDark and statusbarToLight
     * false.
     */
    public static boolean statusbarToDark(String tint) {
        return "dark".equalsIgnoreCase(tint);
    }

    public static boolean statusbarToLight(String tint) {
        return "light".equalsIgnoreCase(tint);
    }

    public static boolean needResetHomeAsUpIndicator(String indicator) {
        // Any non-empty value asks for a reset, even one such as "back" that getHomeAsUpIndicator
        // maps to the plain arrow.
        return !TextUtils.isEmpty(indicator);
    }

    /**
     * "close" is the close cross; anything else the plain back arrow.
     */
    public static int getHomeAsUpIndicator(String indicator) {
        return "close".equalsIgnoreCase(indicator) ? R.drawable.uws_ic_back_close : R.drawable.uws_ic_back_arrow;
    }

    /**
     * The right-hand icon a page names; an unknown name shows no icon.
     */
    public static int getRightIconResId(String iconId) {
        if ("close".equalsIgnoreCase(iconId)) {
            return R.drawable.uws_ic_back_close;
        }
        // 0 is never a valid resource id, so callers can test for it.
        return 0;
    }
}
