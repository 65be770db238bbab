/*
 * Wraps the six POST actions of ShortsService so callers describe each body with a
 * ParametersBuilder block instead of building a HashMap. Each proxy creates its own ShortsService
 * once in init. GET calls go through the public service field directly.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

class ShortsServiceProxy : OrbitServiceProxy {
    /**
     * Public so callers can reach endpoints that have no wrapper here, such as
     * getRecommendedContents.
     */
    val service: ShortsService

    init {
        ServiceCreatorHelper.serviceCreator.createService(ShortsService::class.java)
            .also { service = it }
    }


    /**
     * block defaults to null and is passed unchanged to ParametersBuilder.buildToHashMap, whose
     * map becomes the request body; the other five methods follow the same pattern for their
     * endpoints.
     */
    suspend fun addIntoBookmark(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.addIntoBookmark(
            ParametersBuilder.buildToHashMap(block)
        )
    }

    suspend fun followSb(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.followSb(
            ParametersBuilder.buildToHashMap(block)
        )
    }

    suspend fun likeArticle(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.likeArticle(
            ParametersBuilder.buildToHashMap(block)
        )
    }

    suspend fun removeOutBookmark(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.removeOutBookmark(
            ParametersBuilder.buildToHashMap(block)
        )
    }

    suspend fun unfollowSb(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.unfollowSb(
            ParametersBuilder.buildToHashMap(block)
        )
    }

    suspend fun unlikeArticle(block: (ParametersBuilder.() -> Unit)? = null): Response<Boolean> {
        return service.unlikeArticle(
            ParametersBuilder.buildToHashMap(block)
        )
    }
}
