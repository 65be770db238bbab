/*
 * Returns a new TrackChangeEvent.Builder for the given int track type on each call.
 */
package com.veldatia.credits;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEvents {

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
