package com.veldatia.credits;

import android.adservices.customaudience.TrustedBiddingData;

/**
 * Static factory for {@link TrustedBiddingData.Builder builders}.
 */
public abstract class TrustedBiddingDataBuilders {

    /**
     * @return a new {@link TrustedBiddingData.Builder}
     */
    public static TrustedBiddingData.Builder newBuilder() {
        // Each call returns a new, unconfigured builder for trusted bidding data.
        return new TrustedBiddingData.Builder();
    }
}
