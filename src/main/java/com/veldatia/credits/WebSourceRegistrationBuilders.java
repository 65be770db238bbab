/*
 * Creates a WebSourceRegistrationRequest.Builder from a raw, untyped list of source parameters and
 * a top-origin Uri, passing both unchanged to the platform constructor.
 */
package com.veldatia.credits;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebSourceRegistrationBuilders {

    public static WebSourceRegistrationRequest.Builder newBuilder(List sourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }
}
