package com.veldatia.credits;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public abstract class RouteDiscoveryPreferenceFactory {

    public static RouteDiscoveryPreference.Builder createBuilder(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }
}
