/*
 * Starts a PrecomputedText.Params builder seeded with the given TextPaint.
 */
package com.veldatia.credits;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextParams {

  public static PrecomputedText.Params.Builder newBuilder(TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }
}
