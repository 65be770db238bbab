/*
 * Returns a new PlaybackErrorEvent.Builder from its no-argument constructor on every call.
 */
package com.veldatia.credits;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilders {

    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
