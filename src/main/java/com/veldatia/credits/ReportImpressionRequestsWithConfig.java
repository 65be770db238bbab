/*
 * Builds a ReportImpressionRequest from an ad selection id and an AdSelectionConfig by passing
 * both straight to the two-argument constructor.
 */
package com.veldatia.credits;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class ReportImpressionRequestsWithConfig {

    public static ReportImpressionRequest create(long adSelectionId, AdSelectionConfig config) {
        return new ReportImpressionRequest(adSelectionId, config);
    }
}
