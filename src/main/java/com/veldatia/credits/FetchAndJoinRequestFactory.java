/*
 * Starts a FetchAndJoinCustomAudienceRequest builder from the given Uri and returns it unbuilt.
 * Callers set any remaining fields and call build themselves.
 */
package com.veldatia.credits;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.net.Uri;

public abstract class FetchAndJoinRequestFactory {

    public static FetchAndJoinCustomAudienceRequest.Builder createBuilder(Uri uri) {
        return new FetchAndJoinCustomAudienceRequest.Builder(uri);
    }
}
