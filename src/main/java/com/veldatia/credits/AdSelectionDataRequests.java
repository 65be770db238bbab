/*
 * Returns a new GetAdSelectionDataRequest builder on each call, with nothing set yet.
 */
package com.veldatia.credits;

import android.adservices.adselection.GetAdSelectionDataRequest;

public abstract class AdSelectionDataRequests {

  public static GetAdSelectionDataRequest.Builder newBuilder() {
    return new GetAdSelectionDataRequest.Builder();
  }
}
