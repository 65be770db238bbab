/*
 * Gives OrbitServer a use entry point returning a new SDKCommonServiceProxy.
 */
package com.oplus.community.threads.common

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out SDKCommonService>): SDKCommonServiceProxy {
    return SDKCommonServiceProxy()
}
