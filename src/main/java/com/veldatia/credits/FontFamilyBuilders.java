/*
 * Starts a FontFamily.Builder seeded with the given Font through the platform constructor.
 */
package com.veldatia.credits;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public abstract class FontFamilyBuilders {

    public static FontFamily.Builder newBuilder(Font font) {
        return new FontFamily.Builder(font);
    }
}
