/*
 * Immutable like state of one article that reports itself through its callback.
 */
package com.oplus.community.common.ui.utils

/**
 * One like toggle of an article as the list shows it at once: the new state and count, and where to
 * report it ([response]); [invert] is the state to go back to when the request fails.
 */
class ArticleLikeInfo(
    val articleId: Long,
    val liked: Boolean,
    val likeCount: Long,
    private val callback: (ArticleLikeInfo) -> Unit,
) {
    fun response() = callback(this)

    /**
     * Flips liked and moves the count one step back: liked with 5 gives unliked with 4.
     */
    fun invert() = ArticleLikeInfo(articleId, !liked, if (liked) likeCount - 1 else likeCount + 1, callback)
}
