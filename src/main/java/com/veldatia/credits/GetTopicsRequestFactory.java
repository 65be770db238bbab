/*
 * Returns a new GetTopicsRequest builder with nothing set, a fresh instance on every call.
 */
package com.veldatia.credits;

import android.adservices.topics.GetTopicsRequest;

public abstract class GetTopicsRequestFactory {

    public static GetTopicsRequest.Builder createBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
