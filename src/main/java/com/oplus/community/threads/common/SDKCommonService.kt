/*
 * Retrofit interface for content reports, thread likes and deletion, content blocking, comment
 * moderation and following users. Every method is a suspend call that returns the server's answer
 * wrapped in Response. Report and block requests take typed bodies, and the rest take a free-form
 * HashMap body. Callers normally reach these endpoints through SDKCommonServiceProxy, which builds
 * those maps.
 */
package com.oplus.community.threads.common

import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.Report
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.net.entity.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime. Each method suspends until its request
 * completes, so it must be called from a coroutine.
 */
interface SDKCommonService {

    /**
     * The leading slash makes Retrofit resolve the path against the host of the base URL, dropping
     * any path the base URL carries, and every endpoint here does the same. This is the only GET
     * and sends no body.
     */
    @GET ("/user/api/contentreport/v1/getReasons")
    suspend fun getReportTypes(): Response<List<ReportType>>

    /**
     * report
     */
    @POST("/user/api/contentreport/v1/add")
    suspend fun submitReport(@Body request: Report): Response<Boolean>

    /**
     * praise: Thread
     */
    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun likeArticle(@Body nBody: java.util.HashMap<String, Any>): Response<Boolean>


    /**
     * cancel praise: Thread
     */
    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun unlikeArticle(@Body nBody: java.util.HashMap<String, Any>): Response<Boolean>


    /**
     * delete: Thread
     */
    @POST("/ugc/api/thread/v1/delete")
    suspend fun removeArticle(@Body nBody: java.util.HashMap<String, Any>): Response<Boolean>

    /**
     * add filter
     */
    @POST("/ugc/api/filter/v1/add")
    suspend fun blockContent(@Body blockBody: BlockBody): Response<Boolean>

    /**
     * Comment actions come in add and cancel pairs under one resource path. Nothing here checks
     * the map's keys, so a missing or misnamed key only shows up in the server's Response.
     */
    @POST("/ugc/api/comment/v1/praise/cancel")
    suspend fun unlikeComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/comment/v1/praise/add")
    suspend fun likeComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>


    /**
     * The verified, featured and stick pairs share the same shape: a map body in and a Boolean
     * Response out.
     */
    @POST("/ugc/api/comment/v1/verified/cancel")
    suspend fun removeVerifyForComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/comment/v1/verified/add")
    suspend fun verifyForComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>

    /**
     * feature: comment
     */
    @POST("/ugc/api/comment/v1/featured/add")
    suspend fun featureForComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>


    /**
     * remove featured: comment
     */
    @POST("/ugc/api/comment/v1/featured/cancel")
    suspend fun removeFeatureForComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>

    /**
     * stick: comment
     */
    @POST("/ugc/api/comment/v1/stick/add")
    suspend fun stickComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>


    /**
     * unstick: comment
     */
    @POST("/ugc/api/comment/v1/stick/cancel")
    suspend fun unStickComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>


    /**
     * follow SB
     */
    @POST("/user/api/follow/v1/create")
    suspend fun followSb(@Body commentBody: HashMap<String, Any>): Response<Boolean>


    /**
     * unfollow SB
     */
    @POST("/user/api/follow/v1/cancel")
    suspend fun unfollowSb(@Body commentBody: HashMap<String, Any>): Response<Boolean>

    /**
     * hide: comment
     */
    @POST("/ugc/api/comment/v1/hide")
    suspend fun hideComment(@Body commentBody: HashMap<String, Any>): Response<Boolean>

}
