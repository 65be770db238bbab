/*
 * Extensions that set an SDKLikeDto to the state a tap would produce. Each one reads the source
 * item's current like state and count, flips the state and moves the count by one. A null source
 * leaves the dto unchanged.
 */
@file:JvmName("SDKLikeDtoKt")

package com.oplus.community.threads.common.entity

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import kotlin.math.max

fun SDKLikeDto.modifyLikeInfoByComment(commentPair: Pair<Long, CommentDTO?>?) {
    commentPair?.second?.let { commentDTO ->
        // 根据评论的原始点赞状态 取反 判断新的点赞状态
        this.liked = !commentDTO.liked

        // 对评论原点赞数量 + 1 or -1
        var likeCount = commentDTO.activityCount?.likeCount
        // Example: a comment that is not liked and has no activity count becomes liked with 1; a
        // liked comment with a count of 0 becomes -1, which the next line raises to 0.
        likeCount = if (this.liked) {
            (likeCount ?: 0) + 1
        } else {
            (likeCount ?: 0) - 1
        }
        this.likeCount = max(0, likeCount).toLong()
    }
}

fun SDKLikeDto.modifyLikeInfoByRecommends(recommendInfo: RecommendInfoDTO?) {
    recommendInfo?.let { items ->
        this.liked = !items.isILike
        // Unlike the comment variant, this count is not floored at zero.
        this.likeCount = if (this.liked) {
            items.likeCount + 1
        } else {
            items.likeCount - 1
        }
    }
}

fun SDKLikeDto.modifyLikeInfoByThreads(threadsDetails: CircleArticle?) {
    threadsDetails?.let { items ->
        this.liked = !items.isILike
        this.likeCount = if (this.liked) {
            items.likeCount + 1
        } else {
            items.likeCount - 1
        }
    }
}
