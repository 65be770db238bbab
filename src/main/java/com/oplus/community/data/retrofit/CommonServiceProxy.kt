/*
 * Wraps the map-bodied CommonService calls so that callers describe parameters with a
 * ParametersBuilder lambda. Each wrapper passes its optional block to
 * ParametersBuilder.buildToHashMap and forwards the resulting map to the same-named service
 * method, returning that method's Response as is. getReportTypes is forwarded with no arguments.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

/**
 * Only the HashMap-bodied calls and getReportTypes are wrapped; blockContent and submitReport,
 * which need BlockBody and Report objects, must be called through service. The wrappers add no
 * checks or error handling, so exceptions and unsuccessful Response values reach the caller just
 * as the service produced them.
 */
class CommonServiceProxy : OrbitServiceProxy {
    /**
     * Built once per proxy instance, at construction, by ServiceCreatorHelper.serviceCreator; it
     * is public, so the unwrapped calls stay reachable.
     */
    val service = ServiceCreatorHelper.serviceCreator.createService(CommonService::class.java)

    /**
     * 评论设为精选
     */
    suspend fun featureForComment(block: (ParametersBuilder.() -> Unit)? = null) = service.featureForComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 关注
     */
    suspend fun followSb(block: (ParametersBuilder.() -> Unit)? = null) = service.followSb(ParametersBuilder.buildToHashMap(block))

    /**
     * 获取举报原因列表
     */
    suspend fun getReportTypes() = service.getReportTypes()

    /**
     * 隐藏评论
     */
    suspend fun hideComment(block: (ParametersBuilder.() -> Unit)? = null) = service.hideComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 主题帖点赞
     */
    suspend fun likeArticle(block: (ParametersBuilder.() -> Unit)? = null) = service.likeArticle(ParametersBuilder.buildToHashMap(block))

    /**
     * 评论点赞
     */
    suspend fun likeComment(block: (ParametersBuilder.() -> Unit)? = null) = service.likeComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 删除主题帖
     */
    suspend fun removeArticle(block: (ParametersBuilder.() -> Unit)? = null) = service.removeArticle(ParametersBuilder.buildToHashMap(block))

    /**
     * 评论取消精选
     */
    suspend fun removeFeatureForComment(block: (ParametersBuilder.() -> Unit)? = null) = service.removeFeatureForComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 评论取消认证
     */
    suspend fun removeVerifyForComment(block: (ParametersBuilder.() -> Unit)? = null) = service.removeVerifyForComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 置顶评论
     */
    suspend fun stickComment(block: (ParametersBuilder.() -> Unit)? = null) = service.stickComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 取消置顶评论
     */
    suspend fun unStickComment(block: (ParametersBuilder.() -> Unit)? = null) = service.unStickComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 取消关注
     */
    suspend fun unfollowSb(block: (ParametersBuilder.() -> Unit)? = null) = service.unfollowSb(ParametersBuilder.buildToHashMap(block))

    /**
     * 主题帖取消点赞
     */
    suspend fun unlikeArticle(block: (ParametersBuilder.() -> Unit)? = null) = service.unlikeArticle(ParametersBuilder.buildToHashMap(block))

    /**
     * 评论取消点赞
     */
    suspend fun unlikeComment(block: (ParametersBuilder.() -> Unit)? = null) = service.unlikeComment(ParametersBuilder.buildToHashMap(block))

    /**
     * 评论认证
     */
    suspend fun verifyForComment(block: (ParametersBuilder.() -> Unit)? = null) = service.verifyForComment(ParametersBuilder.buildToHashMap(block))
}
