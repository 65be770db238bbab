/*
 * Starts a Typeface.CustomFallbackBuilder from the given FontFamily, passing it unchanged to the
 * platform constructor.
 */
package com.veldatia.credits;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public abstract class TypefaceFallbackBuilders {

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}
