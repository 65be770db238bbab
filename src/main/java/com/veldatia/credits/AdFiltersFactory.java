/*
 * Returns a new, empty AdFilters builder on every call.
 */
package com.veldatia.credits;

import android.adservices.common.AdFilters;

public abstract class AdFiltersFactory {

  public static AdFilters.Builder newBuilder() {
    return new AdFilters.Builder();
  }
}
