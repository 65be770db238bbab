/*
 * Wraps android.util.Log and writes every line under "McBasic." plus the given tag, such as
 * "McBasic.Net"; warn and error lines always print, info lines need getDecideResult, and debug
 * lines need dev mode.
 */
package com.platform.usercenter.mctools.log;

import android.util.Log;

/**
 * Log of the user-centre sdk: every line goes out under the "McBasic" prefix; debug and info lines
 * only in dev mode.
 */
public class McLogUtil {
    private static final String TAG = "McBasic";
    /**
     * Read once when the class loads, so raising the tag's level later does not turn debug lines
     * on while the process runs.
     */
    private static boolean sDevMode = Log.isLoggable(TAG, Log.DEBUG);

    public static boolean devMode() {
        return sDevMode;
    }

    /**
     * Whether the sdk's own log is on: in dev mode, or when the log tag is switched on on the device.
     */
    public static boolean getDecideResult() {
        // Checked on every call, so info lines follow later changes to the tag's level.
        return sDevMode || Log.isLoggable(TAG, Log.INFO);
    }

    public static void d(String tag, String msg) {
        if (sDevMode) {
            Log.d(TAG + "." + tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        // Passes TAG as the tag, so these lines appear under "McBasic.McBasic".
        d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (getDecideResult()) {
            Log.i(TAG + "." + tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG + "." + tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG + "." + tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(TAG + "." + tag, String.valueOf(t), t);
    }

    public static void e(Throwable t) {
        e(TAG, t);
    }

    /**
     * The message with the stack of the throwable.
     */
    public static void detailE(String msg) {
        e(msg);
    }

    public static void detailE(String tag, String msg, Throwable t) {
        Log.e(TAG + "." + tag, String.valueOf(msg), t);
    }
}
