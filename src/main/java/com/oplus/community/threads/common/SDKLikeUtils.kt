/*
 * Sends like and unlike actions for articles and comments to the server through a shared
 * MutableStateFlow. like() pushes a dto into that flow on the IO dispatcher and routes it to
 * analytics by page type, while collectLike() must already be collecting the same flow for any
 * request to be made. The collector samples every 200 ms and calls the repository for the latest
 * dto. A failed request shows a toast and applies the inverted dto, which undoes the caller's
 * change.
 */
package com.oplus.community.threads.common

import com.oplus.community.common.BaseApp
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.toast
import com.oplus.community.threads.common.entity.SDKLikeDto
import com.oplus.community.threads.common.entity.SDKLikePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.sample

object SDKLikeUtils {
    /**
     * Threads and comment pages share commonLogEvent; recommend list pages use their own logger.
     */
    private fun analyticsLike(likeDto: SDKLikeDto) {
        val page = likeDto.likePage
        when (page) {
            is SDKLikePage.SDKRecommendListPage -> logEventForThreadsList(likeDto)
            is SDKLikePage.SDKThreadsPage -> logEventForThreadsDetail(likeDto)
            is SDKLikePage.SDKCommentsPage -> logEventForCommentDetail(likeDto)
        }
    }

    private fun logEventForThreadsList(likeDto: SDKLikeDto) {}

    private fun logEventForThreadsDetail(likeDto: SDKLikeDto) {
        commonLogEvent(likeDto)
    }

    private fun logEventForCommentDetail(likeDto: SDKLikeDto) {
        commonLogEvent(likeDto)
    }

    private fun commonLogEvent(likeDto: SDKLikeDto) {}

    @FlowPreview
    fun collectLike(
        coroutineScope: CoroutineScope,
        likeFlow: MutableStateFlow<SDKLikeDto?>,
        commonRepository: SDKCommonRepository
    ) {
        // Collection runs until coroutineScope is cancelled; because the flow is a StateFlow,
        // emitting a dto equal to the current value is not delivered again.
        coroutineScope.launch(Dispatchers.IO) {
            // Only the latest like state within each 200 ms window is sent to the server
            likeFlow
                .sample(200L)
                .collect {
                    // The flow may start as null, and a null value is skipped without any request.
                    it ?: return@collect
                    // The response is applied before the request, so the caller sees the new state
                    // even if the request later fails.
                    it.response()
                    // Recommend list likes target the article by threadsId; threads and comment
                    // pages target a comment by commentId and threadsId.
                    val result = when (it.likePage) {
                        is SDKLikePage.SDKRecommendListPage -> {
                            if (!it.liked) {
                                commonRepository.unlikeArticle(it.threadsId)
                            } else {
                                commonRepository.likeArticle(it.threadsId)
                            }
                        }

                        is SDKLikePage.SDKThreadsPage,
                        SDKLikePage.SDKCommentsPage -> {
                            if (it.liked) {
                                commonRepository.likeComment(id = it.commentId, tid = it.threadsId)
                            } else {
                                commonRepository.unlikeComment(id = it.commentId, tid = it.threadsId)
                            }
                        }
                    }
                    when (result) {
                        is Result.Error -> {
                            // The toast is shown on the main thread, so the call switches out of
                            // IO first.
                            withContext(Dispatchers.Main) {
                                BaseApp.instance.realContext.toast(result.exception.getMessageF())
                            }
                            // Roll back the optimistic state on failure
                            it.invert().response()
                        }

                        is Result.Success -> {
                            // Only comment pages get a second response, with true, after success.
                            if (it.likePage is SDKLikePage.SDKCommentsPage) {
                                it.response(true)
                            }
                        }

                        // Loading and NETWORK leave the optimistic state as it is.
                        else -> Unit
                    }
                }
        }
    }

    @FlowPreview
    fun like(
        likeDto: SDKLikeDto,
        likeFlow: MutableStateFlow<SDKLikeDto?>,
        coroutineScope: CoroutineScope
    ) {
        // The emit is launched asynchronously, so analyticsLike below may run before the value
        // reaches the flow.
        coroutineScope.launch(Dispatchers.IO) {
            likeFlow.emit(likeDto)
        }
        analyticsLike(likeDto)
    }
}
