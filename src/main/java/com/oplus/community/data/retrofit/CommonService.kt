/*
 * Declares suspend Retrofit calls for moderating and reacting to threads and comments, following
 * users and reporting content, under the ugc and user API paths. Most take a loose HashMap body
 * that CommonServiceProxy builds. blockContent and submitReport take typed BlockBody and Report
 * bodies instead, and getReportTypes takes no arguments.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.Report
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.net.entity.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Reversible actions use a separate cancel endpoint rather than a toggle: praise, stick, featured
 * and verified each have add and cancel paths, and follow has create and cancel, so the caller
 * picks the call from the current state. Every call except getReportTypes returns Response of
 * Boolean. The map bodies are not checked here, so the caller must supply the keys the server
 * expects.
 */
interface CommonService {
    /**
     * 屏蔽内容
     */
    @POST("/ugc/api/filter/v1/add")
    suspend fun blockContent(@Body body: BlockBody): Response<Boolean>

    /**
     * 评论设为精选
     */
    @POST("/ugc/api/comment/v1/featured/add")
    suspend fun featureForComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 关注
     */
    @POST("/user/api/follow/v1/create")
    suspend fun followSb(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 获取举报原因列表
     */
    @GET("/user/api/contentreport/v1/getReasons")
    suspend fun getReportTypes(): Response<List<ReportType>>

    /**
     * 隐藏评论
     */
    @POST("/ugc/api/comment/v1/hide")
    suspend fun hideComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 主题帖点赞
     */
    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun likeArticle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 评论点赞
     */
    @POST("/ugc/api/comment/v1/praise/add")
    suspend fun likeComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 删除主题帖
     */
    @POST("/ugc/api/thread/v1/delete")
    suspend fun removeArticle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 评论取消精选
     */
    @POST("/ugc/api/comment/v1/featured/cancel")
    suspend fun removeFeatureForComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 评论取消认证
     */
    @POST("/ugc/api/comment/v1/verified/cancel")
    suspend fun removeVerifyForComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 置顶评论
     */
    @POST("/ugc/api/comment/v1/stick/add")
    suspend fun stickComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 提交举报
     */
    @POST("/user/api/contentreport/v1/add")
    suspend fun submitReport(@Body body: Report): Response<Boolean>

    /**
     * 取消置顶评论
     */
    @POST("/ugc/api/comment/v1/stick/cancel")
    suspend fun unStickComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 取消关注
     */
    @POST("/user/api/follow/v1/cancel")
    suspend fun unfollowSb(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 主题帖取消点赞
     */
    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun unlikeArticle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 评论取消点赞
     */
    @POST("/ugc/api/comment/v1/praise/cancel")
    suspend fun unlikeComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 评论认证
     */
    @POST("/ugc/api/comment/v1/verified/add")
    suspend fun verifyForComment(@Body body: HashMap<String, Any>): Response<Boolean>
}
