/*
 * Supplies lookup keys, a class name and a method name, each chosen by a boolean flag. When
 * isOplus is true a getter returns its plain constant; otherwise it returns a different constant
 * passed through AcXORUtil.encrypt with the default key. getPhoneMarketRegion121S takes no flag
 * and always returns the same key.
 */
package com.oplus.account.netrequest.utils;

public class AcSystemConstants {
    /**
     * The _OLD constants are only ever passed through AcXORUtil.encrypt, never returned directly,
     * while the other values are returned as they stand.
     */
    private static final String PHONE_AFTER_SALE_REGION_OLD = "";
    private static final String PHONE_AFTER_SAL_REGION_OPLUS = "ro.vendor.oplus.aftersale.region";
    private static final String PHONE_MARKET_REGION_121_S = "ro.oplus.pipeline.region";
    private static final String PHONE_MARKET_REGION_OLD = "";
    private static final String PHONE_MARKET_REGION_OPLUS = "ro.vendor.oplus.regionmark";
    private static final String PHONE_OS_MARKET_NAME = "ro.vendor.oplus.market.name";
    private static final String PHONE_OS_MARKET_NAME_OLD = "";
    private static final String PHONE_OS_VERSIONCODE_KEY = "com.oplus.os.OplusBuild";
    private static final String PHONE_OS_VERSIONCODE_KEY_OLD = "";
    private static final String PHONE_OS_VERSIONCODE_METHOD = "getOplusOSVERSION";
    private static final String PHONE_OS_VERSIONCODE_METHOD_OLD = "";
    private static final String PHONE_PERSIS_SYS_REGION_OLD = "";
    private static final String PHONE_PERSIS_SYS_REGION_OPLUS = "persist.sys.oplus.region";
    private static final String PHONE_ROM_VERSION_OLD = "";
    private static final String PHONE_ROM_VERSION_OPLUS = "ro.build.version.oplusrom";

    /**
     * Each false branch reruns the XOR on every call; nothing is cached.
     */
    public static String getPhoneRomVersionKey(boolean isOplus) {
        if (isOplus) {
            return "ro.build.version.oplusrom";
        }
        return AcXORUtil.encrypt(PHONE_ROM_VERSION_OLD);
    }

    public static String getPhoneMarketNameKey(boolean isOplus) {
        if (isOplus) {
            return PHONE_OS_MARKET_NAME;
        }
        return AcXORUtil.encrypt(PHONE_OS_MARKET_NAME_OLD);
    }

    /**
     * Unlike the other getters, this one takes no flag and returns the same key to every caller.
     */
    public static String getPhoneMarketRegion121S() {
        return PHONE_MARKET_REGION_121_S;
    }

    public static String getPhoneRegionMark(boolean isOplus) {
        if (isOplus) {
            return PHONE_MARKET_REGION_OPLUS;
        }
        return AcXORUtil.encrypt(PHONE_MARKET_REGION_OLD);
    }

    public static String getPersistRegion(boolean isOplus) {
        if (isOplus) {
            return PHONE_PERSIS_SYS_REGION_OPLUS;
        }
        return AcXORUtil.encrypt(PHONE_PERSIS_SYS_REGION_OLD);
    }

    /**
     * Returns a fully qualified class name rather than a key; getPhoneOsVersionCodeMethod supplies
     * a method name under the same flag.
     */
    public static String getPhoneOsVersionCodeClazz(boolean isOplus) {
        if (isOplus) {
            return "com.oplus.os.OplusBuild";
        }
        return AcXORUtil.encrypt(PHONE_OS_VERSIONCODE_KEY_OLD);
    }

    public static String getPhoneOsVersionCodeMethod(boolean isOplus) {
        if (isOplus) {
            return "getOplusOSVERSION";
        }
        return AcXORUtil.encrypt(PHONE_OS_VERSIONCODE_METHOD_OLD);
    }

    public static String getPhoneAfterSaleRegion(boolean isOplus) {
        if (isOplus) {
            return PHONE_AFTER_SAL_REGION_OPLUS;
        }
        return AcXORUtil.encrypt(PHONE_AFTER_SALE_REGION_OLD);
    }
}
