/**
 * Build constants of the community base module, as the Android build writes them for a release
 * library.
 */
package com.oplus.community.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.community.common";
  public static final String BUILD_TYPE = "release";
}
