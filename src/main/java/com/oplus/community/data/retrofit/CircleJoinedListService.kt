/*
 * Declares suspend Retrofit calls for joined, recommended and categorized circles, for joining a
 * circle and for reordering joined circles, with each result wrapped in Response.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.entity.CircleCategoryDTO
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.net.entity.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The parameter named type is sent as query source for the joined and category lists but as query
 * type for recommendations; setCircleJoinedListSort sends the ids list itself as the request body.
 */
interface CircleJoinedListService {
    /**
     * 获取已加入的圈子列表
     */
    @GET("/circle/api/circle/v1/myCircles")
    suspend fun getCircleJoinedList(@Query("source") type: Int): Response<List<CircleInfoDTO>>

    /**
     * 获取推荐的圈子列表
     */
    @GET("/circle/api/recommend/v1/list")
    suspend fun getCircleRecommendList(@Query("type") type: Int): Response<List<CircleInfoDTO>>

    /**
     * 获取圈子分类列表
     */
    @GET("/circle/api/circle/v1/list")
    suspend fun getCircleCategoryList(@Query("source") type: Int): Response<List<CircleCategoryDTO>>

    /**
     * 请求加入圈子
     */
    @POST("/circle/api/user/v1/joinCircle")
    suspend fun requestToJoinCircle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 设置已加入列表排序
     */
    @POST("/circle/api/circle/v1/update/myCircles/order")
    suspend fun setCircleJoinedListSort(@Body ids: List<Long>): Response<Boolean>
}
