/*
 * Describes one like or unlike action: the page it came from, the thread and comment ids, the like
 * state and count, and an optional callback. The factories build it per page, invert() gives the
 * toggled state, and response() reports the result to the callback.
 */
package com.oplus.community.threads.common.entity

/**
 * Fields are var so the extension functions in SDKLikeDtoKt can overwrite liked and likeCount in
 * place; ids and counts that are not given stay 0.
 */
data class SDKLikeDto(
    val likePage: SDKLikePage,
    var threadsId: Long = 0,
    var commentId: Long = 0,
    var liked: Boolean = false,
    var likeCount: Long = 0,
    var block: ((Boolean, SDKLikeDto) -> Unit)? = null,
) {
    /**
     * Returns a new instance with liked flipped and the count moved against the old state, e.g.
     * liked=true, likeCount=5 gives liked=false, 4; the same callback is carried over.
     */
    fun invert(): SDKLikeDto = SDKLikeDto(
        likePage = likePage,
        threadsId = threadsId,
        commentId = commentId,
        liked = !liked,
        likeCount = if (liked) likeCount - 1 else likeCount + 1,
        block = block
    )

    /**
     * Passes the outcome flag and this instance to the callback; does nothing when no callback was
     * set.
     */
    fun response(likedSuccess: Boolean = false) {
        block?.invoke(likedSuccess, this)
    }

    companion object {
        /**
         * commentId and likeCount stay 0 here, unlike the comments factory.
         */
        fun generateThreadsLikeDto(threadsId: Long, like: Boolean, block: ((Boolean, SDKLikeDto) -> Unit)? = null): SDKLikeDto {
            return SDKLikeDto(
                likePage = SDKLikePage.SDKThreadsPage,
                threadsId = threadsId,
                liked = like,
                block = block
            )
        }

        fun generateRecommendListLikeDto(threadsId: Long, like: Boolean, block: ((Boolean, SDKLikeDto) -> Unit)? = null): SDKLikeDto {
            return SDKLikeDto(
                likePage = SDKLikePage.SDKRecommendListPage,
                threadsId = threadsId,
                liked = like,
                block = block
            )
        }

        fun generateCommentsLikeDto(
            threadsId: Long,
            commentId: Long,
            like: Boolean,
            likeCount: Long,
            block: ((Boolean, SDKLikeDto) -> Unit)? = null
        ): SDKLikeDto {
            return SDKLikeDto(
                likePage = SDKLikePage.SDKCommentsPage,
                threadsId = threadsId,
                commentId = commentId,
                liked = like,
                likeCount = likeCount,
                block = block
            )
        }
    }
}
