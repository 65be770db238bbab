/*
 * Converts the JSON arguments of a page's title call into a flat event whose public fields
 * describe the title, bars and menu. parseJSONObject2Entity never returns null. A null JSON gives
 * an event with every string null, every flag false and toolbarType 0. With JSON present, a
 * missing string key reads as "", optString's default. The static helpers map a tint name to dark
 * or light, and an icon name to a drawable id.
 */
package com.platform.account.webview.event;

import android.webkit.WebView;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * A page's vip.setClientTitle arguments: title, status bar, toolbar and menu looks.
 */
@Keep
public class JSSetClientTitleEvent {
    public String title;
    public String titleColor;
    public String titleSize;
    public boolean hideToolbarTitle;
    public String statusbarTint;
    public String statusBarModel;
    public String statusBarBackColor;
    public String toolBarBackColor;
    public String navigationBarColor;
    public int toolbarType;
    public boolean isImmerseNavigation;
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

    public static JSSetClientTitleEvent parseJSONObject2Entity(WebView webView, JSONObject json) {
        JSSetClientTitleEvent event = new JSSetClientTitleEvent();
        if (json == null) {
            return event;
        }
        // Only title has a fallback: the WebView's current title when the key is absent, or null
        // when there is no WebView.
        event.title = json.optString("title", webView != null ? webView.getTitle() : null);
        event.titleColor = json.optString("titleColor");
        event.titleSize = json.optString("titleSize");
        event.hideToolbarTitle = json.optBoolean("hideToolbarTitle", false);
        event.statusbarTint = json.optString("statusbarTint");
        event.statusBarModel = json.optString("statusBarModel");
        event.statusBarBackColor = json.optString("statusBarBackColor");
        event.toolBarBackColor = json.optString("toolBarBackColor");
        event.navigationBarColor = json.optString("navigationBarColor");
        // Falls back to 0 when the key is missing or its value cannot be read as a number.
        event.toolbarType = json.optInt("toolbarType", 0);
        event.isImmerseNavigation = json.optBoolean("isImmerseNavigation", false);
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
     * Both tint checks ignore case, so "Dark" matches too. null or any other word makes both
     * return false.
     */
    public static boolean statusbarToDark(String tint) {
        return "dark".equalsIgnoreCase(tint);
    }

    public static boolean statusbarToLight(String tint) {
        return "light".equalsIgnoreCase(tint);
    }

    /** The right-hand icon a page names ("close"); an unknown name shows no icon. */
    public static int getRightIconResId(String iconId) {
        // 0 is never a valid resource id, so a caller can test the result for 0 to skip the icon.
        return "close".equalsIgnoreCase(iconId) ? android.R.drawable.ic_menu_close_clear_cancel : 0;
    }
}
