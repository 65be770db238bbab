// Stand-in for com.oplus.compat.content.OplusFeatureConfigManagerNative of the device maker's compat SDK (not served by
// Maven): asks whether the device declares a feature. Here the feature list is the package manager's system features
// of the running app (Robolectric's ShadowPackageManager can declare them).
package com.oplus.compat.content;

import android.app.ActivityThread;
import android.app.Application;

public class OplusFeatureConfigManagerNative {

    private OplusFeatureConfigManagerNative() {
    }

    public static boolean hasFeature(String name) {
        Application app = ActivityThread.currentApplication();
        return app != null && app.getPackageManager().hasSystemFeature(name);
    }
}
