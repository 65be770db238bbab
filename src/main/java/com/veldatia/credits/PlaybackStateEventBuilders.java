/*
 * Returns a new PlaybackStateEvent.Builder from its no-argument constructor on every call.
 */
package com.veldatia.credits;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventBuilders {

    public static PlaybackStateEvent.Builder newBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
