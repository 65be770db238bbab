// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): applies the kit's theme overlays to an activity;
// the stand-in has no overlay styles, so the activity keeps its own theme.
package com.garberex.appcompat.theme;

import android.content.Context;

public final class COUIThemeOverlay {
    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    private COUIThemeOverlay() {
    }

    public static COUIThemeOverlay getInstance() {
        return INSTANCE;
    }

    public void applyThemeOverlays(Context context) {
    }
}
