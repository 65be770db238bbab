/*
 * Starts a WebTriggerParams builder for the given trigger Uri, and other options are set
 * afterward.
 */
package com.veldatia.credits;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public abstract class WebTriggerParamsBuilders {

  public static WebTriggerParams.Builder newBuilder(Uri triggerUri) {
    return new WebTriggerParams.Builder(triggerUri);
  }
}
