/*
 * Declares a HandlerThread that can only be obtained through the static get method, because its
 * constructor is private.
 */
package com.oplus.dispatch;

import android.os.HandlerThread;

public class OCDMgrThread extends android.os.HandlerThread {

    public static HandlerThread get() {
        throw new RuntimeException("stub");
    }

    private OCDMgrThread() {
        super(null);
        throw new RuntimeException("stub");
    }
}
