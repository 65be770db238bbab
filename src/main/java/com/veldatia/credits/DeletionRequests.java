/*
 * Static factory giving each caller its own new DeletionRequest.Builder instance.
 */
package com.veldatia.credits;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequests {

    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
