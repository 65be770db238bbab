// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its logger, over android.util.Log.
package com.garberex.appcompat.log;

import android.util.Log;

public final class COUILog {
    private COUILog() {
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
