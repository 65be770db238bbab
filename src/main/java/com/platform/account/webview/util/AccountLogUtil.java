/*
 * Filters console logging by level and prefixes every tag with a common head before handing it to
 * android.util.Log. A static initializer decides once, at class load, whether the device's panic
 * properties are on. If they are, the threshold is LEVEL_VERBOSE; otherwise it is whatever init
 * last set, starting at LEVEL_NONE.
 */
package com.platform.account.webview.util;

import android.util.Log;

public class AccountLogUtil {
    private static final String TAG = "AccountLogUtil" ;
    private static final String HEAD_ROOT = "AccountLogUtil." ;

    /**
     * Threshold used only while the panic properties are off; null suppresses all output.
     */
    private static AccountLogLevel mConsoleLogLevel = AccountLogLevel.LEVEL_NONE;
    /**
     * panic open
     */
    private static boolean isSystemLogOpen = false;

    static {
        // Either property reading "true" in any letter case turns panic logging on; both default
        // to "false" when unset.
        String logPanic = SystemPropertyUtils.get("persist.sys.assert.panic", "false");
        String debugLogPanic = SystemPropertyUtils.get("persist.sys.assert.enable", "false");
        isSystemLogOpen = "true".equalsIgnoreCase(logPanic) || "true".equalsIgnoreCase(debugLogPanic);
        Log.d(TAG, "systemLogOpen :" + isSystemLogOpen);
    }

    private AccountLogUtil() {}

    /**
     * A level prints when its numeric value is at least the threshold's value, so a lower
     * threshold lets more levels through.
     */
    private static boolean isPrintConsoleLog(AccountLogLevel logLevel) {
        if (isSystemLogOpen) {
            return logLevel.logLevel >= AccountLogLevel.LEVEL_VERBOSE.logLevel;
        } else {
            if ( mConsoleLogLevel == null) {
                return false;
            }
            return logLevel.logLevel >= mConsoleLogLevel.logLevel;
        }
    }

    public static boolean getSystemLogOpen() {
        return isSystemLogOpen;
    }

    public static void w(String tag, String msg) {
        if (isPrintConsoleLog(AccountLogLevel.LEVEL_WARNING)) {
            Log.w(getCommonTag(tag), msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isPrintConsoleLog(AccountLogLevel.LEVEL_DEBUG)) {
            Log.d(getCommonTag(tag), msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isPrintConsoleLog(AccountLogLevel.LEVEL_INFO)) {
            Log.i(getCommonTag(tag), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isPrintConsoleLog(AccountLogLevel.LEVEL_ERROR)) {
            Log.e(getCommonTag(tag), msg);
        }
    }

    public static void e(String tag, Exception exception) {
        if (isPrintConsoleLog(AccountLogLevel.LEVEL_ERROR)) {
            Log.e(getCommonTag(tag), exception.getMessage());
        }
    }

    private static String getCommonTag(String tag) {
        // For example, tag "Login" is logged as "AccountLogUtil.Login".
        return HEAD_ROOT + tag;
    }

    /**
     * Has no effect on output while panic logging is on, since the threshold then stays at
     * LEVEL_VERBOSE.
     */
    public static void init(AccountLogLevel logLevel) {
        mConsoleLogLevel = logLevel;
    }
}
