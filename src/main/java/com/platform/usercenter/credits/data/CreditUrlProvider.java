/*
 * Picks the credits market webview host: environment 0 gives the release host, and any other value
 * gives the test server host.
 */
package com.platform.usercenter.credits.data;

import com.platform.usercenter.credits.sdk.CreditConstant;

/**
 * @Description: webview url 提供者
 */

public class CreditUrlProvider {
    /**
     * 积分商城网址
     */
    public static String getCreditsMarketHost() {
        if (CreditConstant.getCreditEnv() == 0) {
            return CreditConstant.getCreditsMarketHost();
        } else {
            return CreditConstant.getCreditsMarketServerTestHost();
        }
    }
}
