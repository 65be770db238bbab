// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): reads a colour attribute of the context's theme.
package com.garberex.appcompat.contextutil;

import android.content.Context;
import android.content.res.TypedArray;

public final class COUIContextUtil {
    private COUIContextUtil() {
    }

    public static int getAttrColor(Context context, int attr) {
        return getAttrColor(context, attr, 0);
    }

    public static int getAttrColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }
    }
}
