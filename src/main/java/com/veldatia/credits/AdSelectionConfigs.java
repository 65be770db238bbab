/*
 * Static factory returning a new AdSelectionConfig.Builder on every call, never a shared instance.
 */
package com.veldatia.credits;

import android.adservices.adselection.AdSelectionConfig;

public abstract class AdSelectionConfigs {

    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }
}
