/*
 * Source-retained annotation whose five int codes, CENTER 0 through ALIGN_RIGHT 4, name horizontal
 * placements.
 */
package com.heytap.store.util.popupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
  int CENTER = 0;
  int LEFT = 1;
  int RIGHT = 2;
  int ALIGN_LEFT = 3;
  int ALIGN_RIGHT = 4;
}
