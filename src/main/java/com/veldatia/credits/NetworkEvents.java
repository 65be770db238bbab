/*
 * Static factory returning a new NetworkEvent.Builder on each call.
 */
package com.veldatia.credits;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEvents {

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
