/*
 * Routes the web bridge's log output to McLogUtil at info level under the fixed tag "mws",
 * replacing the inherited printLog.
 */
package com.platform.usercenter.mws.interceptor;

import com.heytap.webpro.jsbridge.interceptor.impl.LogInterceptor;
import com.platform.usercenter.mctools.log.McLogUtil;

public class MwsLogInterceptor extends LogInterceptor {

    private static final String TAG = "mws";

    @Override
    public void printLog(String msg) {
        McLogUtil.i(TAG, msg);
    }
}
