/*
 * Starts an UpdateSignalsRequest builder aimed at the given update Uri.
 */
package com.veldatia.credits;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public abstract class UpdateSignalsBuilders {

  public static UpdateSignalsRequest.Builder newBuilder(Uri updateUri) {
    return new UpdateSignalsRequest.Builder(updateUri);
  }
}
