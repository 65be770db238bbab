/*
 * Keys, limits and default values shared by the visit-tracking code, plus accessors for package
 * names. Most fields are public static but not final, so any caller can change them at runtime.
 * The package-name getters pass their constants through McXORUtils with XOR_KEY on every call.
 */
package com.platform.usercenter.tech_support.visit;

import com.platform.usercenter.mctools.algorithm.McXORUtils;

public class UcVisitConstant {
    /**
     * UcVisitAgent.getChainId returns this when the manager is not yet initialised.
     */
    public static int ACTIVITY_HASH_CODE_NOT_EXIST = -1;
    public static final String ACTION_FROM_PUSH = "com.veldatia.action.activity.FROM_PUSH";
    public static int NOT_EXIST = -1;
    public static final int XOR_KEY = 8;
    public static final String PUSH_PKG = "";
    public static final String LAUNCHER_PKG = "";
    public static String INTENT_KEY_PATH_PKG = "biz_path_pkg";
    public static String KEY_BACK_EVENT = "back";
    public static String SESSION_INFO_TYPE_ALL = "all";
    public static String SESSION_INFO_TYPE_RESUME = "resume";
    /**
     * Private and mutable; reached only through getPkgDefault and setPkgDefault.
     */
    private static String PKG_DEFAULT = "pkg_default";
    public static int ACTIVITY_HASH_CODE_MAX_VALUE = 50;
    public static long SESSION_VALID_TIME = 1800_000_000_000L;
    public static long SESSION_VALID_REFRESH_DELAY = 60_000_000_000L;
    public static int NODE_LIST_MAX_VALUE = 30;
    public static int NODE_OUT_REDUCE_INDEX = 2;
    public static String STATISTIC_KEY_PATH_PID = "path_pid";
    public static String STATISTIC_KEY_REQ_PKG = "path_pkg";
    public static String STATISTIC_KEY_CHAIN_ID = "chain_id";
    public static String STATISTIC_KEY_SOURCE = "path";
    public static String STATISTIC_KEY_PAGE_TYPE = "page_mode";
    public static String STATISTIC_KEY_STAY_TIME = "stay_time";
    public static String STATISTIC_KEY_PAGE_STAY_TIME = "page_stay_time";
    public static String STATISTIC_KEY_FROM_EVENT_ID = "from_event_id";
    public static String STATISTIC_KEY_FROM_PAGE = "from_page";
    public static String STATISTIC_KEY_SESSION_ID = "session_id";
    public static String LOG_TAG = "UcVisit:";

    /**
     * Runs McXORUtils.encrypt on the stored constant with XOR_KEY each time it is called; the
     * result is not cached.
     */
    public static String getLauncherPkg() {
        // 启动页应用包名，xor 处理
        return McXORUtils.encrypt(LAUNCHER_PKG, XOR_KEY);
    }

    public static String getPkgDefault() {
        return PKG_DEFAULT;
    }

    public static String getPushPkg() {
        // 推送应用包名，xor 处理
        return McXORUtils.encrypt(PUSH_PKG, XOR_KEY);
    }

    /**
     * Replaces the default for every later caller in the process, with no synchronisation.
     */
    public static void setPkgDefault(String pkgDefault) {
        PKG_DEFAULT = pkgDefault;
    }
}
