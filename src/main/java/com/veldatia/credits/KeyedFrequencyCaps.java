/*
 * Builds a KeyedFrequencyCap.Builder from a counter key, a maximum count and a Duration interval,
 * passing each unchanged to the platform constructor.
 */
package com.veldatia.credits;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public abstract class KeyedFrequencyCaps {

    public static KeyedFrequencyCap.Builder newBuilder(int adCounterKey, int maxCount, Duration interval) {
        return new KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval);
    }
}
