/*
 * Wraps a MediaService built by ServiceCreatorHelper and exposes its two map-bodied calls through
 * ParametersBuilder lambdas, copying the built parameters into a HashMap before each request.
 */
package com.oplus.community.threads.common.repository

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.gateway.services.OrbitServiceProxy

/**
 * MediaServiceProxy
 *
 * @constructor Create empty Media service proxy
 */
class MediaServiceProxy : OrbitServiceProxy {

    /**
     * Created once for each proxy instance, at construction time.
     */
    val service: MediaService =
        ServiceCreatorHelper.serviceCreator.createService(MediaService::class.java)

    suspend fun requestMessageOssParams(block: ((ParametersBuilder).() -> Unit)? = null) = service.requestMessageOssParams(
        HashMap<String, Any?>(ParametersBuilder.buildToHashMap(block))
    )

    suspend fun requestOssParam(block: ((ParametersBuilder).() -> Unit)? = null) = service.requestOssParam(
        HashMap<String, Any?>(ParametersBuilder.buildToHashMap(block))
    )
}

/**
 * Builds a new proxy on every call, so each use also creates a new service.
 */
fun OrbitServer.use(cls: Class<out MediaService>): MediaServiceProxy {
    return MediaServiceProxy()
}
