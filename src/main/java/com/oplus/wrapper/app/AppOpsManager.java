/*
 * Wraps checkOp and checkOpNoThrow of android.app.AppOpsManager as static helpers and deprecated
 * instance methods, each taking an op code, uid and package name; every member throws
 * RuntimeException.
 */
package com.oplus.wrapper.app;

public class AppOpsManager {
    /**
     * These op codes are compile-time constants, so their values are copied into callers when they
     * compile.
     */
    public static final int OP_GET_USAGE_STATS = 43;
    public static final int OP_POST_NOTIFICATION = 11;
    public static final int OP_WRITE_SETTINGS = 23;

    @Deprecated
    public AppOpsManager(android.app.AppOpsManager appOpsManager) {
        throw new RuntimeException("stub");
    }

    public static int checkOp(android.app.AppOpsManager appOpsManager, int op, int uid, String packageName) {
        throw new RuntimeException("stub");
    }

    public static int checkOpNoThrow(android.app.AppOpsManager appOpsManager, int op, int uid, String packageName) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int checkOp(int op, int uid, String packageName) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int checkOpNoThrow(int op, int uid, String packageName) {
        throw new RuntimeException("stub");
    }
}
