/*
 * Declares a Handler subclass bound to an OCDMessageQueue. It can be built from such a queue, from
 * a name, or from a Looper through the deprecated forms, each optionally with a Handler.Callback.
 * getOcdMessageQueue gives access to that queue.
 */
package com.oplus.dispatch;

import android.os.Handler;
import android.os.Looper;

public class OCDHandler extends android.os.Handler {

    public OCDMessageQueue getOcdMessageQueue() {
        throw new RuntimeException("stub");
    }

    public OCDHandler(OCDMessageQueue mq) {
        throw new RuntimeException("stub");
    }

    public OCDHandler(OCDMessageQueue queue, Handler.Callback callback) {
        throw new RuntimeException("stub");
    }

    public OCDHandler(String name) {
        throw new RuntimeException("stub");
    }

    public OCDHandler(String name, Handler.Callback callback) {
        throw new RuntimeException("stub");
    }

    @Override
    public String toString() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public OCDHandler(Handler.Callback callback) {

        throw new RuntimeException("stub");
    }

    /**
     * The no-argument form and the Callback-only form match the platform Handler constructors that
     * are deprecated because they pick the calling thread's Looper implicitly.
     */
    @Deprecated
    public OCDHandler() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public OCDHandler(Looper looper) {

        throw new RuntimeException("stub");
    }

    @Deprecated
    public OCDHandler(Looper looper, Handler.Callback callback) {

        throw new RuntimeException("stub");
    }
}
