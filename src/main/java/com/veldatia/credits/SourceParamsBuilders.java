/*
 * Starts a WebSourceParams.Builder for the given registration Uri, creating a new builder on each
 * call.
 */
package com.veldatia.credits;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public abstract class SourceParamsBuilders {

    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }
}
