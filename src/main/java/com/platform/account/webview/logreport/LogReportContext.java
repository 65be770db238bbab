/*
 * Static store for the log report config and the upload limit, read by the log report classes.
 */
package com.platform.account.webview.logreport;

import android.content.Context;

import com.platform.account.webview.logreport.config.LogReportConfig;

public class LogReportContext {

    private static LogReportConfig sConfig;
    /**
     * Defaults to 16; setLogUploadLimit stores any value unchecked.
     */
    private static int sLogUploadLimit = 16;

    private LogReportContext(){}

    public static LogReportConfig getConfig() {
        return sConfig;
    }

    public static void setConfig(LogReportConfig config) {
        sConfig = config;
    }

    public static Context getContext() {
        // Throws NullPointerException if no config has been set.
        return sConfig.getContext();
    }

    public static int getLogUploadLimit() {
        return sLogUploadLimit;
    }

    public static void setLogUploadLimit(int limit) {
        sLogUploadLimit = limit;
    }
}
