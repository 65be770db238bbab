/*
 * Applies like-status changes from the comment view: the comments view model always gets the new
 * state, while user-made changes also update the thread view model and the visible counter.
 */
package com.oplus.community.threads.details.ui.fragment

import com.oplus.community.shorts.databinding.FragmentThreadsDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives (isLiked, changedByUser) pairs and keeps the view models and the like counter in sync.
 */
internal class LikeStatusCollector(private val threadsDetailsFragment: ThreadsDetailsFragment, private val binding: FragmentThreadsDetailsBinding) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (isLiked, isChanged) = value
        threadsDetailsFragment.threadsCommentsViewModel.setIsILiked(isLiked)
        // Only user changes touch the count, so syncs never drift it; e.g. a like at 10 shows 11,
        // a later unlike brings it back to 10.
        if (isChanged) {
            threadsDetailsFragment.threadsDetailsViewModel.setIsILike(isLiked, threadsDetailsFragment.threadId)
            val commentView = binding.commentView
            if (isLiked) {
                commentView.likeCount = commentView.likeCount + 1
            } else {
                commentView.likeCount = commentView.likeCount - 1
            }
        }
    }
}
