package com.heytap.store.config;

public final class BuildConfig {
  public static String APPLICATION_ID = new String("");
  /**
   * 打包编译的BUILD类型
   */
  public static String BUILD_TYPE = new String("");
  public static String FLAVOR = new String("");

  public static boolean DEBUG = false;

  public static String FLAVOR_ENVIRONMENT = new String("");
  public static String FLAVOR_PACKAGE_TYPE = new String("");
  /**
   * 版本控制
   */
  public static int VERSION_CODE = new Integer(0);
  public static String VERSION_NAME = new String("");
  public static String ACCOUNT_APP_ID = new String("");
  public static String ACCOUNT_APP_K = new String("");
  public static boolean ACCOUNT_ENVIRONMENT = new Boolean(true);

  public static String ALITA_GATEWAY_URL = new String("");
  public static String ALPHA = new String("");

  public static String API_ROUTER = "api/router";
  public static String API_SIGN_PRIVATE_KEY = new String("");

  public static String BETA = new String("");

  public static String CLIENT_ID = new String("");
  public static String CLIENT_SE = new String("");

  /**
   * 配置模块加载
   */
  public static int CONFIG_MODULE = new Integer(0);

  /** The community SDK's gateway from the environment list; empty: the SDK config's own host. */
  public static String COMMUNITY_GATEWAY_URL = new String("");
  public static String COUNTRY_URL = new String("");
  public static String DATA_PATH = new String("");
  public static int DEVICE_TYPE = new Integer(0);

  //发现页
  public static String DISCOVER_URL = new String("");
  public static String ENVIRONMENT = new String("");
  public static String FACEBOOK_APP_ID = new String("");

  /**
   * 域名
   */
  public static String HTDEV1 = new String("");
  public static String HTTEST1 = new String("");
  public static String HTTEST2 = new String("");
  public static String HTTEST3 = new String("");
  public static boolean IS_PRODUCTION_RELEASE = false;
  public static int LOG_LEVEL = 2;
  public static String MEMBER_HOST = new String("");
  public static String NTESCS_APPID = new String("");
  public static String NTESCS_URL = new String("");
  public static String OFFICIAL = new String("");
  public static String OPUSH_APP_ID = new String("");
  public static String OPUSH_APP_K = new String("");
  public static String OPUSH_APP_SE = new String("");
  public static String OP_ANALYST_APP_ID = new String("");
  public static String PACKAGING_TIME = new String("");
  public static String PRE = new String("");

  public static String PREVIEW = new String("");

  //隐私协议
  public static String PRIVACY_POLICY = new String("");

  public static String PRODUCTION = new String("");
  public static String SCHEME_LABEL = new String("");
  public static long TRACK_APP_ID = new Long(0L);
  public static String TRACK_APP_K = new String("");
  public static String TRACK_APP_SE = new String("");
  public static String TWITTER_API_KEY = new String("");
  public static String TWITTER_API_SECRET_KEY = new String("");

  //用户协议
  public static String USER_AGREEMENT = new String("");

  /**
   * Vip 配置
   */
  public static String VIP_HOST = new String("");
  public static boolean h5debug = false;
  public static String name = new String("");
  public static boolean testModuleEnable = false;
  public static String LEGAL_HOST = new String("");

  public static String GRAY_TAG = new String("");
  public static String DEFAULT_CHANNEL = new String("");
  public static boolean IS_USE_LOCAL_BUNDLE = false;
  public static boolean IS_RN_HOTREFRESH_TEST = false;
  public static String RN_VERSION_CONFIG_HOST_RELEASE = "";
  public static String RN_VERSION_CONFIG_HOST_TEST = "";
  public static String APP_CONFIG_CONFIG_HOST_TEST = "";
  public static String NSS_JSON_BASE_URL = new String("");
}
