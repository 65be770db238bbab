/*
 * Retrofit endpoints for the short-video screens: paged lists, video detail, the user's relation
 * to a thread, and bookmark, like and follow toggles. It also has a recommendation list whose body
 * comes back as raw text.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.net.entity.Response
import com.oplus.community.shorts.model.FavoriteState
import com.oplus.community.shorts.model.ShortformPage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShortsService {
    /**
     * The videoId argument is sent under the query name currentId, while the detail call below
     * sends it as videoId.
     */
    @GET("/ugc/api/video/v1/page")
    suspend fun getShortformPageList(
        @Query("contentPoolId") contentPoolId: Long,
        @Query("currentId") videoId: Long,
        @Query("direction") direction: String,
        @Query("limit") limit: Int,
    ): Response<List<ShortformPage>>

    @GET("/ugc/api/video/v1/detail")
    suspend fun getShortformPageDetail(
        @Query("contentPoolId") contentPoolId: Long,
        @Query("videoId") videoId: Long,
    ): Response<ShortformPage>

    /**
     * 查询视频与用户关系
     */
    @GET("/ugc/api/thread/v1/user/relate/get")
    suspend fun getFavoriteStatus(
        @Query("id") threadId: Long,
    ): Response<FavoriteState>

    /**
     * 添加收藏。
     */
    @POST("/user/api/thread/v1/collection/add")
    suspend fun addIntoBookmark(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 取消收藏
     */
    @POST("/user/api/thread/v1/collection/remove")
    suspend fun removeOutBookmark(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 点赞帖子
     */
    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun likeArticle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Reverses likeArticle. As with the other POST calls here, the map is sent as the request body
     * and the server's Boolean comes back inside a Response.
     */
    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun unlikeArticle(@Body body: HashMap<String, Any>): Response<Boolean>


    @POST("/user/api/follow/v1/create")
    suspend fun followSb(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/user/api/follow/v1/cancel")
    suspend fun unfollowSb(@Body body: HashMap<String, Any> ): Response<Boolean>


    /**
     * Unlike the other calls, this returns the whole body as a String with no Response wrapper, so
     * DefaultShortsRepository reads code and data itself.
     */
    @GET("/ugc/api/recommending/v1/list")
    suspend fun getRecommendedContents(@Query("spu") spuId: String): String
}
