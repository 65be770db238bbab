/*
 * Logging sink that Logger forwards to: five level methods taking a tag, a message and optional
 * throwables, plus a debug flag that implementations may ignore.
 */
package com.heytap.basic.utils.log;

public interface ILog {
    void v(String tag, String msg, Throwable... tr);

    void d(String tag, String msg, Throwable... tr);

    void i(String tag, String msg, Throwable... tr);

    void w(String tag, String msg, Throwable... tr);

    void e(String tag, String msg, Throwable... tr);

    default boolean isDebug() {
        return false;
    }

    default void setDebug(boolean isDebug){
    }
}
