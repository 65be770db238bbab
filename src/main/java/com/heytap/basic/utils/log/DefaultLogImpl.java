/*
 * Sends each level to the matching android.util.Log call, passing only the first throwable of the
 * varargs. String.valueOf turns a null message into the text "null". The debug flag starts false
 * and gates only v and d; i, w and e always log.
 */
package com.heytap.basic.utils.log;

import android.util.Log;

/**
 * Logger's default output: android.util.Log, debug and verbose only when debug is on.
 */
class DefaultLogImpl implements ILog {
    private boolean mDebug;

    private static Throwable first(Throwable... tr) {
        // Null or empty varargs give no throwable, and any throwables after the first are dropped.
        return tr == null || tr.length == 0 ? null : tr[0];
    }

    @Override
    public void v(String tag, String msg, Throwable... tr) {
        if (mDebug) Log.v(tag, String.valueOf(msg), first(tr));
    }

    @Override
    public void d(String tag, String msg, Throwable... tr) {
        if (mDebug) Log.d(tag, String.valueOf(msg), first(tr));
    }

    @Override
    public void i(String tag, String msg, Throwable... tr) {
        Log.i(tag, String.valueOf(msg), first(tr));
    }

    @Override
    public void w(String tag, String msg, Throwable... tr) {
        Log.w(tag, String.valueOf(msg), first(tr));
    }

    @Override
    public void e(String tag, String msg, Throwable... tr) {
        Log.e(tag, String.valueOf(msg), first(tr));
    }

    @Override
    public boolean isDebug() {
        return mDebug;
    }

    @Override
    public void setDebug(boolean isDebug) {
        mDebug = isDebug;
    }
}
