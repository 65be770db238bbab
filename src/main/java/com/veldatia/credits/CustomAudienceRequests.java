package com.veldatia.credits;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

/**
 * Static factory for {@link LeaveCustomAudienceRequest.Builder} instances.
 */
public abstract class CustomAudienceRequests {

    /**
     * @return a new {@link LeaveCustomAudienceRequest.Builder}
     */
    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        // A fresh builder is returned per call, so concurrent callers don't share request state.
        return new LeaveCustomAudienceRequest.Builder();
    }
}
