/*
 * Keeps the AppConfig in one static field shared process-wide; getContext dereferences it, so it
 * throws NullPointerException until setAppConfig has stored a non-null config.
 */
package com.platform.account.webview.api;

import android.content.Context;

import com.platform.account.webview.api.config.AppConfig;

/**
 * 基础信息管理类
 */
public class AppContext {

    private static AppConfig sAppConfig;

    private AppContext() {
    }

    public static AppConfig getAppConfig() {
        return sAppConfig;
    }

    public static Context getContext() {
        return sAppConfig.getContext();
    }

    public static void setAppConfig(AppConfig appConfig) {
        sAppConfig = appConfig;
    }
}
