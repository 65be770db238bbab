// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): tints a drawable.
package com.garberex.appcompat.tintimageview;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class COUITintUtil {
    private COUITintUtil() {
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
