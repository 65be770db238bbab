/**
 * Build configuration of the India ("in") app module. MallAppContext copies these fields by name
 * into com.heytap.store.config.BuildConfig when it loads. The release hosts, keys and ids are not
 * in the first commit: they stay empty, and the gateway is the one the environment switcher
 * (EnvironmentSwitcherInitializer) selects; COUNTRY_URL is relative to that gateway.
 */
package com.heytap.store.in;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.store";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "in";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String OFFICIAL = "official";
  public static final String PREVIEW = "preview";
  public static final String PRE = "pre";
  public static final String PRODUCTION = "production";
  public static final String FLAVOR_ENVIRONMENT = "official";
  public static final String ENVIRONMENT = "production";
  public static final boolean IS_PRODUCTION_RELEASE = true;
  public static final String ALITA_GATEWAY_URL = "";
  public static final String COUNTRY_URL = "country/list";
  public static final String SCHEME_LABEL = "oppostore";
  public static final String DEFAULT_CHANNEL = "google";
  public static final int DEVICE_TYPE = 1;
  public static final int LOG_LEVEL = 2;
  public static final String DATA_PATH = "store";
}
