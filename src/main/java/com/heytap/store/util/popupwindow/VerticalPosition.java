/*
 * Source-retained annotation whose five int codes, CENTER 0 through ALIGN_BOTTOM 4, name vertical
 * placements.
 */
package com.heytap.store.util.popupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {
  int CENTER = 0;
  int ABOVE = 1;
  int BELOW = 2;
  int ALIGN_TOP = 3;
  int ALIGN_BOTTOM = 4;
}
