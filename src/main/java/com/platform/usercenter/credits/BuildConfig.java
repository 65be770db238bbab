package com.platform.usercenter.credits;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.platform.usercenter.credits";
  public static final String BUILD_TYPE = "debug";

  public static final String CREDIT_LOG_TAG = "credit 2.3.4.0";

}
