// Stand-in for the device maker's flexible-window SDK (com.oplus.flexiblewindow, not on Maven): a plain
// device has no flexible (floating) activity windows, so no configuration is flexible and launch options
// are passed on unchanged.
package com.oplus.flexiblewindow;

import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.os.Bundle;

public class FlexibleWindowManager {
    private static final FlexibleWindowManager INSTANCE = new FlexibleWindowManager();

    public static FlexibleWindowManager getInstance() {
        return INSTANCE;
    }

    /** The activity options as a bundle, with the flexible-window extras added. */
    public Bundle setExtraBundle(ActivityOptions options, Bundle extras) {
        Bundle bundle = options == null ? new Bundle() : options.toBundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        return bundle;
    }

    public static boolean isFlexibleActivity(Configuration configuration) {
        return false;
    }

    public static boolean isFlexibleActivitySuitable(Configuration configuration) {
        return false;
    }
}
