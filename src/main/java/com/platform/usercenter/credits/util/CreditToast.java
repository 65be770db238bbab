/*
 * Shows a toast through CustomToast and then writes debug log lines for every frame of the calling
 * thread's stack whose text contains "usercenter", so the log records the in-package call path
 * that raised each toast.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;

import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.CustomToast;

import java.util.Map;

public class CreditToast {
    public static void showToast(final Context context, final int strId) {
        CustomToast.showToast(context, strId);
        logStackTrace("strid:" + strId);
    }

    public static void showToast(final Context context, final String text) {
        CustomToast.showToast(context, text);
        logStackTrace("text:" + text);
    }

    private static void logStackTrace(final String msg) {
        McLogUtil.d("CreditToast logStackTrace " + msg);
        // Takes the current thread's frames from the map of all threads' traces; a null map or
        // null entry logs nothing beyond the first line.
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        if (allStackTraces != null) {
            StackTraceElement[] st = allStackTraces.get(Thread.currentThread());
            if (st != null) {
                for (StackTraceElement e : st) {
                    if (e != null && e.toString() != null && e.toString().contains("usercenter")) {
                        McLogUtil.d("CreditToast logStackTrace:" + e.toString());
                    }
                }
            }
        }
    }
}
