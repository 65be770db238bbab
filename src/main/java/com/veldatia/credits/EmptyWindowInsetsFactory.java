/*
 * Creates a WindowInsets builder from scratch rather than from existing insets.
 */
package com.veldatia.credits;

import android.view.WindowInsets;

public abstract class EmptyWindowInsetsFactory {

  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
