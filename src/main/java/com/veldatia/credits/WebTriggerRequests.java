package com.veldatia.credits;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Static factory for {@link WebTriggerRegistrationRequest.Builder} instances.
 */
public abstract class WebTriggerRequests {

    /**
     * Returns a new {@link WebTriggerRegistrationRequest.Builder} instance.
     */
    public static WebTriggerRegistrationRequest.Builder createBuilder(
            List<WebTriggerParams> triggerParams, Uri destination) {
        // Both trigger parameters and destination are required constructor arguments, so they
        // cannot be deferred to later builder setters.
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
    }
}
