/*
 * Suspends while passing every like-status pair from the comment view's flow to a
 * LikeStatusCollector, returning only when the flow completes or the coroutine is cancelled.
 */
package com.oplus.community.threads.details.ui.fragment

import com.oplus.community.shorts.databinding.FragmentThreadsDetailsBinding

internal suspend fun collectLikeStatus(fragment: ThreadsDetailsFragment, binding: FragmentThreadsDetailsBinding) {
    val likeStatusFlow = binding.commentView.likeStatusFlow
    val likeStatusCollector = LikeStatusCollector(fragment, binding)
    likeStatusFlow.collect(likeStatusCollector)
}
