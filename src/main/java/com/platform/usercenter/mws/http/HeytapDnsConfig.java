/*
 * Prepares the HeyConfig builder that WebNetworkManager builds with a context. Debug builds get
 * the TEST environment with verbose logging; all others get RELEASE with logging off.
 */
package com.platform.usercenter.mws.http;

import com.heytap.common.LogLevel;
import com.heytap.httpdns.env.ApiEnv;
import com.heytap.okhttp.extension.HeyConfig;

public class HeytapDnsConfig {

    private static final long PRODUCT_ID = 62088L;

    private static HeyConfig.Builder createForeignHeyConfig(boolean isDebug) {
        ApiEnv env = ApiEnv.RELEASE;
        LogLevel logLevel = LogLevel.LEVEL_NONE;
        if (isDebug) {
            env = ApiEnv.TEST;
            logLevel = LogLevel.LEVEL_VERBOSE;
        }
        return new HeyConfig.Builder()
            .setEnv(env)
            .setLogLevel(logLevel);
    }

    /**
     * The caller supplies the debug flag and calls build on the returned builder.
     */
    public static HeyConfig.Builder getHeyConfig(boolean isDebug) {
        return createForeignHeyConfig(isDebug);
    }
}
