/*
 * Wraps the UpdateAdCounterHistogramRequest.Builder constructor in a static factory, passing the
 * counter key, event type and ad tech identifier straight through.
 */
package com.veldatia.credits;

import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdTechIdentifier;

public abstract class AdCounterHistogramBuilders {

    public static UpdateAdCounterHistogramRequest.Builder newBuilder(long adCounterKey, int adEventType, AdTechIdentifier adTechIdentifier) {
        return new UpdateAdCounterHistogramRequest.Builder(adCounterKey, adEventType, adTechIdentifier);
    }
}
