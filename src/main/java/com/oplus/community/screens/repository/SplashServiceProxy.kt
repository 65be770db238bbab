package com.oplus.community.screens.repository

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.gateway.services.OrbitServiceProxy

/**
 * Proxy that owns a single SplashService instance, created once when the proxy is constructed.
 */
class SplashServiceProxy: OrbitServiceProxy {

    private val service = ServiceCreatorHelper.serviceCreator.createService(SplashService::class.java)

    fun getService() = service
}

/**
 * Define the extension function of [OrbitServer.use] with [SplashService] for the convenience of use.
 */
fun OrbitServer.use(cls: Class<out SplashService>) =
    SplashServiceProxy()
