/*
 * Collects static debugging helpers. One writes an epitaph string under a root directory with a
 * depth and a Context, one copies an InputStream to a destination path, and one copies binder
 * information. The first two return a boolean. The protected constructor leaves room only for
 * subclasses.
 */
package com.oplus.debug;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

public class ASSERT {
    public static boolean epitaph(
        File rootPath, String epitaph, int depth, Context context) {
        throw new RuntimeException("stub");
    }

    public static boolean copyAssert(InputStream asserts, java.lang.String dst) {
        throw new RuntimeException("stub");
    }

    protected ASSERT() {
        throw new RuntimeException("stub");
    }

    public static void copyBinderInfo() {
        throw new RuntimeException("stub");
    }
}
