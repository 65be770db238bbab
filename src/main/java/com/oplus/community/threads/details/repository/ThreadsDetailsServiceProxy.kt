/*
 * Wraps ThreadsDetailsService so callers describe a POST body with a ParametersBuilder lambda
 * instead of filling a HashMap by hand. Each wrapper runs its optional block through
 * ParametersBuilder.buildToHashMap and hands the map to the service method of the same name,
 * returning that result unchanged. GET endpoints other than getAdvertisingInfo have no wrapper and
 * are reached through the public service field.
 */
package com.oplus.community.threads.details.repository

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

class ThreadsDetailsServiceProxy : OrbitServiceProxy {
    /**
     * Requested from the shared service creator when each proxy is constructed, and the use
     * extension builds a new proxy on every call.
     */
    val service = ServiceCreatorHelper.serviceCreator.createService(ThreadsDetailsService::class.java)

    /**
     * The lambda runs against a ParametersBuilder inside buildToHashMap, so the entries it sets
     * become this request's body; every wrapper below follows the same pattern.
     */
    suspend fun checkHasBrowsingTask(block: (ParametersBuilder.() -> Unit)? = null) = service.checkHasBrowsingTask(ParametersBuilder.buildToHashMap(block))

    suspend fun removeOutBookmark(block: (ParametersBuilder.() -> Unit)? = null) = service.removeOutBookmark(ParametersBuilder.buildToHashMap(block))

    suspend fun addIntoBookmark(block: (ParametersBuilder.() -> Unit)? = null) = service.addIntoBookmark(ParametersBuilder.buildToHashMap(block))

    suspend fun getCircleArticleList(block: (ParametersBuilder.() -> Unit)? = null) = service.getCircleArticleList(ParametersBuilder.buildToHashMap(block))

    suspend fun getUserInfo(block: (ParametersBuilder.() -> Unit)? = null) = service.getUserInfo(ParametersBuilder.buildToHashMap(block))

    suspend fun reportStartReading(block: (ParametersBuilder.() -> Unit)? = null) = service.reportStartReading(ParametersBuilder.buildToHashMap(block))

    suspend fun reportFinishReading(block: (ParametersBuilder.() -> Unit)? = null) = service.reportFinishReading(ParametersBuilder.buildToHashMap(block))

    suspend fun executeVote(block: (ParametersBuilder.() -> Unit)? = null) = service.executeVote(ParametersBuilder.buildToHashMap(block))

    suspend fun viewArticle(block: (ParametersBuilder.() -> Unit)? = null) = service.viewArticle(ParametersBuilder.buildToHashMap(block))

    suspend fun editReply(block: (ParametersBuilder.() -> Unit)? = null) = service.editReply(ParametersBuilder.buildToHashMap(block))

    suspend fun removeCommentAndReply(block: (ParametersBuilder.() -> Unit)? = null) = service.removeCommentAndReply(ParametersBuilder.buildToHashMap(block))

    suspend fun editComment(block: (ParametersBuilder.() -> Unit)? = null) = service.editComment(ParametersBuilder.buildToHashMap(block))

    /**
     * Takes no builder because the endpoint is a GET with no arguments.
     */
    suspend fun getAdvertisingInfo() = service.getAdvertisingInfo()
}
