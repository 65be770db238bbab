package com.veldatia.credits;

import android.graphics.fonts.Font;

/**
 * Static factory for {@link Font.Builder} instances.
 */
public abstract class FontBuilders {

    /**
     * Returns a new {@link Font.Builder} instance.
     */
    public static Font.Builder newBuilder(Font font) {
        // The new builder starts from the given font's settings rather than empty defaults.
        return new Font.Builder(font);
    }
}
