/*
 * Wraps an ad selection id in a new ReportImpressionRequest using the single-argument constructor.
 */
package com.veldatia.credits;

import android.adservices.adselection.ReportImpressionRequest;

public abstract class ReportImpressionRequests {

    public static ReportImpressionRequest create(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }
}
