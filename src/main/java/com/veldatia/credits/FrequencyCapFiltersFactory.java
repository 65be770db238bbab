package com.veldatia.credits;

import android.adservices.common.FrequencyCapFilters;

/**
 * Static factory for {@link FrequencyCapFilters.Builder} instances.
 */
public abstract class FrequencyCapFiltersFactory {

    /**
     * @return a new {@link FrequencyCapFilters.Builder}
     */
    public static FrequencyCapFilters.Builder createBuilder() {
        // Each call returns a fresh builder, so callers never share mutable builder state.
        return new FrequencyCapFilters.Builder();
    }
}
