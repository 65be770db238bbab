package com.veldatia.credits;

import android.media.metrics.MediaItemInfo;

/**
 * Static factory for {@link MediaItemInfo.Builder} instances.
 */
public abstract class MediaItemInfos {

    /**
     * Returns a new {@link MediaItemInfo.Builder} instance.
     */
    public static MediaItemInfo.Builder newBuilder() {
        // Each call creates an independent builder with no fields set yet.
        return new MediaItemInfo.Builder();
    }
}
