/*
 * Retrofit endpoint for recommend pages. Retrofit leaves out query values that are null, so
 * first-page calls send only spu and limit.
 */
package com.oplus.community.threads.recommends.repository

import com.oplus.community.common.net.entity.Response
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendListService {
    @GET("/ugc/api/recommending/v1/page")
    suspend fun getRecommendList(
        @Query("spu") spu: String?,
        @Query("limit") limit: Int,
        @Query("currentId") currentId: Long? = null,
        @Query("direction") direction: String? = null
    ): Response<List<RecommendInfoDTO>>
}
