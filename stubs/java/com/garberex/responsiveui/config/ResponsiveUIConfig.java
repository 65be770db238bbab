// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): the responsive-layout configuration of a context.
package com.garberex.responsiveui.config;

import android.content.Context;

public final class ResponsiveUIConfig {
    private final Context context;

    private ResponsiveUIConfig(Context context) {
        this.context = context;
    }

    public static ResponsiveUIConfig newInstance(Context context) {
        return new ResponsiveUIConfig(context);
    }
}
