/*
 * Contract for loading recommend lists. One call gets the first page and one gets later pages, and
 * both report results and errors through Result.
 */
package com.oplus.community.threads.recommends.repository

import com.oplus.community.common.result.Result
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import com.oplus.community.threads.recommends.entity.RecommendListParams

interface RecommendListRepository {
    /**
     * 从后台获取推荐列表数据
     *
     * @param params 使用 spu、limit
     */
    suspend fun getRecommendList(params: RecommendListParams): Result<List<RecommendInfoDTO>>

    /**
     * 从后台获取非首页推荐列表数据
     *
     * @param params 使用 spu、limit、currentId、direction
     */
    suspend fun getRecommendListForNext(params: RecommendListParams): Result<List<RecommendInfoDTO>>
}
