/*
 * Sends LiveEventBus log calls to the Android log under one fixed tag, mapping java.util.logging
 * levels to log priorities: SEVERE to error, WARNING to warn, INFO to info, CONFIG to debug, OFF
 * to nothing and every other level to verbose.
 */
package com.platform.usercenter.liveeventbus.logger;

import android.util.Log;

import java.util.logging.Level;

public class DefaultLogger implements ILogger {

    private static final String TAG = "[LiveEventBus]";

    @Override
    public void log(Level level, String msg) {
        log(level, msg, null);
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg, th);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg, th);
        } else if (level == Level.INFO) {
            Log.i(TAG, msg, th);
        } else if (level == Level.CONFIG) {
            Log.d(TAG, msg, th);
        } else if (level != Level.OFF) {
            Log.v(TAG, msg, th);
        }
    }
}
