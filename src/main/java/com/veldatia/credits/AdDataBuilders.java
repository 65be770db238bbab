/*
 * Returns a new AdData.Builder from its no-argument constructor on each call.
 */
package com.veldatia.credits;

import android.adservices.common.AdData;

public abstract class AdDataBuilders {

    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
