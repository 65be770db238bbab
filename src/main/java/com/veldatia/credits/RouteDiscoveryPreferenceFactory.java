/*
 * Starts a RouteDiscoveryPreference builder from the preferred features list and the active-scan
 * flag. The raw List goes to the constructor without any check here, and callers still call build.
 */
package com.veldatia.credits;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public abstract class RouteDiscoveryPreferenceFactory {

    public static RouteDiscoveryPreference.Builder createBuilder(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }
}
