/*
 * Static factory returning a fresh PlaybackMetrics.Builder each time it is called.
 */
package com.veldatia.credits;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilders {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
