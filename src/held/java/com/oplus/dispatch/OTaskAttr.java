/*
 * Provides a chained attribute builder for an OTask: each setter returns an OTaskAttr, so the
 * name, the in-dep tasks and the Handler to run on can be set in one expression.
 */
package com.oplus.dispatch;

import android.os.Handler;

public class OTaskAttr {

    public OTaskAttr setName(String tag) {
        throw new RuntimeException("stub");
    }

    public OTaskAttr setInDeps(OTask... ts) {
        throw new RuntimeException("stub");
    }

    public OTaskAttr setRunOnHandler(Handler h) {
        throw new RuntimeException("stub");
    }

    public OTaskAttr() {
        throw new RuntimeException("stub");
    }

    @Override
    public String toString() {
        throw new RuntimeException("stub");
    }
}
