/*
 * Builds a BlendModeColorFilter from a packed color int and the given BlendMode.
 */
package com.veldatia.credits;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilters {

  public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
    return new BlendModeColorFilter(color, mode);
  }
}
