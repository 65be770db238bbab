/*
 * Wraps CircleJoinedListService so that a join request is built from a ParametersBuilder lambda
 * rather than a raw map.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

class CircleJoinedListServiceProxy : OrbitServiceProxy {
    /**
     * Created when the proxy is constructed; the circle calls that have no wrapper here are
     * reached through it directly.
     */
    val service = ServiceCreatorHelper.serviceCreator.createService(CircleJoinedListService::class.java)

    /**
     * 请求加入圈子
     */
    suspend fun requestToJoinCircle(block: (ParametersBuilder.() -> Unit)? = null) = service.requestToJoinCircle(ParametersBuilder.buildToHashMap(block))
}
