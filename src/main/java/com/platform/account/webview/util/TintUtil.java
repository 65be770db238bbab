/*
 * Tints a drawable. wrap makes it tintable, and mutate gives it its own state, so drawables
 * sharing its constant state keep their colour. null gives null.
 */
package com.platform.account.webview.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TintUtil {

    private TintUtil() {
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
