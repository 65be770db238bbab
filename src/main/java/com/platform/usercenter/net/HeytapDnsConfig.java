/*
 * Chooses the HTTP DNS environment and log level from the debug flag: debug builds use the test
 * environment with verbose logs, and all others use the release environment with logging off. Each
 * call returns a new builder.
 */
package com.platform.usercenter.net;

import com.heytap.common.LogLevel;
import com.heytap.httpdns.env.ApiEnv;
import com.heytap.okhttp.extension.HeyConfig;

public class HeytapDnsConfig {

    private static HeyConfig.Builder createForeignHeyConfig(boolean isDebug) {
        return new HeyConfig.Builder()
                .setEnv(isDebug ? ApiEnv.TEST : ApiEnv.RELEASE)
                .setLogLevel(isDebug ? LogLevel.LEVEL_VERBOSE : LogLevel.LEVEL_NONE);
    }

    public static HeyConfig.Builder getHeyConfig(boolean isDebug) {
        return createForeignHeyConfig(isDebug);
    }
}
