/*
 * Call modifyLikeInfoByThreads or modifyLikeInfoByComment first, to set liked and likeCount from
 * the stored item. response then passes the outcome and this object to block, and does nothing
 * when block is null.
 */
package com.oplus.community.model.entity

import com.oplus.community.model.entity.util.LikePage
import kotlin.math.max

/**
 * One like or unlike of a thread ([threads]) or of a comment ([comment]: thread id to comment);
 * [block] shows the state on the page, [invert] undoes it when the request fails.
 */
data class LikeDto(
    val likePage: LikePage,
    val threads: CircleArticle? = null,
    val comment: Pair<Long?, CommentDTO?>? = null,
    var block: ((Boolean, LikeDto) -> Unit)? = null,
    var liked: Boolean = false,
    var likeCount: Long = 0,
) {
    val commentPair: Pair<Long?, CommentDTO?>?
        get() = comment

    /**
     * Checks the thread's id first, then the pair's thread id, then the comment's own article id;
     * 0 when none is set.
     */
    val articleId: Long
        get() = threads?.articleId ?: comment?.first ?: comment?.second?.articleId ?: 0

    val commentId: Long
        get() = comment?.second?.id ?: 0

    /** The new state is the inverse of the thread's stored state. */
    fun modifyLikeInfoByThreads() {
        threads?.let {
            liked = !it.isILike
            likeCount = if (liked) it.likeCount + 1 else it.likeCount - 1
        }
    }

    /** The new state is the inverse of the comment's stored state; the count stays at 0 or above. */
    fun modifyLikeInfoByComment() {
        comment?.second?.let {
            liked = !it.liked
            val count = it.activityCount?.likeCount ?: 0
            likeCount = max(0, if (liked) count + 1 else count - 1).toLong()
        }
    }

    /**
     * The sign follows the current liked: liked true with likeCount 5 gives a copy with liked
     * false and likeCount 4.
     */
    fun invert(): LikeDto = copy(liked = !liked, likeCount = if (liked) likeCount - 1 else likeCount + 1)

    fun response(likedSuccess: Boolean = false) {
        block?.invoke(likedSuccess, this)
    }
}
