/*
 * Creates a WindowInsets builder whose starting values come from existing insets.
 */
package com.veldatia.credits;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {

  public static WindowInsets.Builder newBuilder(WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }
}
