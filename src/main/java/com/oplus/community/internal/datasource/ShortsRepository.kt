/*
 * Contract for fetching the recommended contents for a product id as a JSON string.
 */
package com.oplus.community.internal.datasource

interface ShortsRepository {

    suspend fun getRecommendedContents(spuId: String): Result<String>

}
