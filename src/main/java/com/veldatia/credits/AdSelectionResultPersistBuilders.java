/*
 * Returns a new PersistAdSelectionResultRequest.Builder from its no-argument constructor, a
 * separate instance per call.
 */
package com.veldatia.credits;

import android.adservices.adselection.PersistAdSelectionResultRequest;

public abstract class AdSelectionResultPersistBuilders {

    public static PersistAdSelectionResultRequest.Builder newBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }
}
