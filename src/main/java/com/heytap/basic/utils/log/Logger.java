/*
 * Static logging facade that forwards every call to a pluggable ILog, using a built-in default
 * until setLog installs one. The format overloads build the text with String.format. The short
 * overloads pass a single null throwable, so the sink receives a one-element array. The debug flag
 * is stored here and pushed to whichever sink is current when setDebug runs.
 */
package com.heytap.basic.utils.log;

public class Logger {
    private static final ILog DEFAULT_LOG = new DefaultLogImpl();
    private static boolean sDebug = false;
    /**
     * Null means DEFAULT_LOG is used, so setLog(null) restores the default.
     */
    private static ILog mLog;

    public static void v(String tag, String msg, Throwable... tr) {
        ILog log = getLogger();
        if (log != null) {
            log.v(tag, msg, tr);
        }
    }

    /**
     * A null or empty pattern drops the call entirely instead of logging an empty line.
     */
    public static void d(String tag, String formatMsg, Object... args) {
        if (formatMsg != null && !formatMsg.isEmpty()) {
            d(tag, String.format(formatMsg, args));
        }
    }

    public static void e(String tag, String formatMsg, Object... args) {
        if (formatMsg != null && !formatMsg.isEmpty()) {
            e(tag, String.format(formatMsg, args));
        }
    }

    public static void i(String tag, String formatMsg, Object... args) {
        if (formatMsg != null && !formatMsg.isEmpty()) {
            i(tag, String.format(formatMsg, args));
        }
    }

    public static void w(String tag, String formatMsg, Object... args) {
        if (formatMsg != null && !formatMsg.isEmpty()) {
            w(tag, String.format(formatMsg, args));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        ILog log = getLogger();
        if (log != null) {
            log.d(tag, msg, tr);
        }
    }

    /**
     * Passes a null message, so the sink receives only the throwables.
     */
    public static void e(String tag, Throwable... tr) {
        e(tag, null, tr);
    }

    public static void e(String tag, String msg) {
        // The sink sees an array of length one that holds null, not a null array.
        e(tag, msg, new Throwable[]{null});
    }

    public static void i(String tag, String msg) {
        i(tag, msg, new Throwable[]{null});
    }

    public static void d(String tag, String msg) {
        d(tag, msg, (Throwable) null);
    }

    public static void i(String tag, String msg, Throwable... tr) {
        ILog log = getLogger();
        if (log != null) {
            log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg, Throwable... tr) {
        ILog log = getLogger();
        if (log != null) {
            log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        w(tag, msg, new Throwable[]{null});
    }

    public static void e(String tag, String msg, Throwable... tr) {
        ILog log = getLogger();
        if (log != null) {
            log.e(tag, msg, tr);
        }
    }

    private static ILog getLogger() {
        return mLog == null ? DEFAULT_LOG : mLog;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean isDebug) {
        sDebug = isDebug;
        // A sink installed later through setLog does not receive this flag; setDebug has to be
        // called again after setLog.
        getLogger().setDebug(sDebug);
    }

    public static void setLog(ILog log) {
        mLog = log;
    }
}
