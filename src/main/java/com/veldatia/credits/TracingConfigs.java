package com.veldatia.credits;

import android.webkit.TracingConfig;

/**
 * Static factory for {@link TracingConfig.Builder} instances.
 */
public abstract class TracingConfigs {

    public static TracingConfig.Builder newBuilder() {
        // Returns a new builder; configuration is left entirely to the caller.
        return new TracingConfig.Builder();
    }
}
