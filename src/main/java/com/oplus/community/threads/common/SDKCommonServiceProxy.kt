/*
 * Wraps SDKCommonService so callers describe request bodies with a ParametersBuilder lambda
 * instead of filling maps by hand. Each wrapper passes its optional block to
 * ParametersBuilder.buildToHashMap and forwards the resulting map to the matching service method,
 * returning that Response unchanged. The report submission and content block endpoints have no
 * wrapper, so they are reached through the public service field.
 */
package com.oplus.community.threads.common

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

class SDKCommonServiceProxy : OrbitServiceProxy {
    /**
     * Created once, when the proxy is constructed. Because the OrbitServer.use extension builds a
     * new proxy on every call, each use call also asks ServiceCreatorHelper for a new service.
     */
    val service = ServiceCreatorHelper.getServiceCreator()
        .createService(SDKCommonService::class.java)

    /**
     * There is no body to build, so the call is forwarded as is.
     */
    suspend fun getReportTypes() = service.getReportTypes()

    /**
     * praise: Thread
     */
    suspend fun likeArticle(block: ((ParametersBuilder.() -> Unit))? = null) = service.likeArticle(ParametersBuilder.buildToHashMap(block))
    /**
     * cancel praise: Thread
     */
    suspend fun unlikeArticle(block: ((ParametersBuilder.() -> Unit))? = null) = service.unlikeArticle(ParametersBuilder.buildToHashMap(block))
    /**
     * delete: Thread
     */
    suspend fun removeArticle(block: ((ParametersBuilder.() -> Unit))? = null ) = service.removeArticle(ParametersBuilder.buildToHashMap(block))

    /**
     * The block defaults to null. Omitting it still sends whatever map buildToHashMap produces for
     * null, so the request goes out with no fields set by the caller.
     */
    suspend fun unlikeComment(block: ((ParametersBuilder.() -> Unit))? = null) = service.unlikeComment(ParametersBuilder.buildToHashMap(block))

    suspend fun likeComment(block: ((ParametersBuilder.() -> Unit))? = null) = service.likeComment(ParametersBuilder.buildToHashMap(block))

    suspend fun removeVerifyForComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.removeVerifyForComment(ParametersBuilder.buildToHashMap(block))

    suspend fun verifyForComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.verifyForComment(ParametersBuilder.buildToHashMap(block))


    /**
     * feature: comment
     */
    suspend fun featureForComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.featureForComment(ParametersBuilder.buildToHashMap(block))


    /**
     * remove featured: comment
     */
    suspend fun removeFeatureForComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.removeFeatureForComment(ParametersBuilder.buildToHashMap(block))

    suspend fun stickComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.stickComment(ParametersBuilder.buildToHashMap(block))

    suspend fun unStickComment(block: ((ParametersBuilder.() -> Unit))? = null ) = service.unStickComment(ParametersBuilder.buildToHashMap(block))

    suspend fun followSb(block: ((ParametersBuilder.() -> Unit))? = null ) = service.followSb(ParametersBuilder.buildToHashMap(block))

    suspend fun unfollowSb(block: ((ParametersBuilder.() -> Unit))? = null ) = service.unfollowSb(ParametersBuilder.buildToHashMap(block))

    suspend fun hideComment( block: ((ParametersBuilder.() -> Unit))? = null ) = service.hideComment(ParametersBuilder.buildToHashMap(block))


}
