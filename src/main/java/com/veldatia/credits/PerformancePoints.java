/*
 * Builds a codec PerformancePoint from a width, height and frame rate, such as 1920, 1080 and 30.
 */
package com.veldatia.credits;

import android.media.MediaCodecInfo;

public abstract class PerformancePoints {

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(int width, int height, int frameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }
}
