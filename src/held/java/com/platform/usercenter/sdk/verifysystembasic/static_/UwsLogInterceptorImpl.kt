/*
 * Forwards each log message from the UWS layer to the info-level logger under the fixed
 * UwsLogInterceptor tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import com.platform.usercenter.bizuws.interceptor.BizUwsLogInterceptor
import com.platform.usercenter.tools.log.UCLogUtil

class UwsLogInterceptorImpl : BizUwsLogInterceptor() {

    override fun printLog(p0: String?) {
        UCLogUtil.i(TAG, p0)
    }

    companion object {
        const val TAG: String = "UwsLogInterceptor"
    }
}
