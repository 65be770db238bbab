/*
 * Returns a new AdSelectionFromOutcomesConfig.Builder from its no-argument constructor, a separate
 * instance per call.
 */
package com.veldatia.credits;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;

public abstract class AdSelectionOutcomesConfigBuilders {

    public static AdSelectionFromOutcomesConfig.Builder newBuilder() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }
}
