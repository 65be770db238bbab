/*
 * Sends like and unlike requests for threads and comments, and logs an analytics event for each
 * tap. Callers push a LikeDto into a shared MutableStateFlow through like, which also logs the
 * event right away. collectLike samples that same flow, picks the article or comment endpoint by
 * the DTO's page, and on failure shows the error and reverts the DTO. Emitted likes reach the
 * server only while collectLike is collecting the same flow.
 */
package com.oplus.community.model.entity.util

import com.oplus.community.common.BaseApp
import com.oplus.community.common.repository.CommonRepository
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.toast
import com.oplus.community.model.entity.LikeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.sample

object LikeUtils {

    /**
     * The thread-detail and comment-detail branches both end in commonLogEvent, so only the list
     * page builds its own parameter set.
     */
    private fun analyticsLike(likeDto: LikeDto) {
        when (likeDto.likePage) {
            is LikePage.ThreadsListPage -> {
                logEventForThreadsList(likeDto)
            }

            is LikePage.ThreadsDetailPage -> {
                logEventForThreadsDetail(likeDto)
            }

            LikePage.CommentDetailPage -> {
                logEventForCommentDetail(likeDto)
            }
        }
    }

    /**
     * No event is logged when the comment pair's second element reports isOwner. Otherwise the
     * thread's generated params get a fixed screen name, and that element's id is sent as post_id.
     */
    private fun commonLogEvent(likeDto: LikeDto) {
        if (likeDto.commentPair?.second?.isOwner == true) {
            return
        }
        val eventName = if (likeDto.liked) {
            "logEventPostThumbsUp"
        } else {
            "logEventPostCancelThumbsUp"
        }
        val params = likeDto.threads.generateOtherParams().apply {
            add("screen_name" to "Post_CommentsDetails")
            add("post_id" to likeDto.commentPair?.second?.id)
        }
        LogEventUtils.logEvent(eventName, *params.toTypedArray())
    }

    private fun logEventForCommentDetail(likeDto: LikeDto) {
        commonLogEvent(likeDto)
    }

    private fun logEventForThreadsDetail(likeDto: LikeDto) {
        commonLogEvent(likeDto)
    }


    /**
     * Builds the list-card event from the thread's own fields. The topic parameter is added only
     * when getTopicAnalyticsValue returns non-null.
     */
    private fun logEventForThreadsList(likeDto: LikeDto) {
        // 过滤掉点赞自己文章的情况
        if (likeDto.threads?.userInfo?.isMe() == true) {
            return
        }
        val params = mutableListOf<Pair<String, Any?>>().apply {
            add(
                "thread_category" to if (likeDto.threads?.isMomentType() == true) {
                    "Moment"
                } else {
                    "Article"
                }
            )
            add("thread_id" to likeDto.threads?.articleId)
            add("title" to likeDto.threads?.title)
            add("circle_id" to likeDto.threads?.circleId)
            add("circle_name" to likeDto.threads?.circle?.name)
            add("entry_position" to "CardLikeIcon")
            likeDto.threads?.let {
                it.getTopicAnalyticsValue()?.let { it1 ->
                    add(
                        "topic" to it1
                    )
                }
            }
        }
        val eventName = if (likeDto.liked) {
            "logEventThreadThumbsUp"
        } else {
            "logEventThreadCancelThumbsUp"
        }
        // screen_name is appended after the optional topic, so it always comes last in the logged
        // pairs.
        params.add("screen_name" to "Circle_CircleDetails")
        LogEventUtils.logEvent(eventName, *params.toTypedArray())
    }

    /**
     * 收集点赞信息
     * @param coroutineScope 协程域
     * @param likeFlow 点赞流
     * @param commonRepository 公共仓库
     */
    @FlowPreview
    fun collectLike(
        coroutineScope: CoroutineScope,
        likeFlow: MutableStateFlow<LikeDto?>,
        commonRepository: CommonRepository
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // sample(200) passes on at most the latest value in each 200 ms window. Quick taps
            // such as like, unlike, like within one window send a single request for the final
            // state, and the states in between never reach the server.
            likeFlow.sample(200).collect {
                // null is the flow's empty state, so nothing is sent until a DTO has been emitted.
                if (it == null) return@collect
                // response() runs before the network call, so whatever it drives shows the tapped
                // state before the server answers.
                it.response()
                val likePage = it.likePage
                // The list page acts on the article by articleId. The detail and comment pages act
                // on commentId, with articleId passed along.
                val asyncResult = when (likePage) {
                    is LikePage.ThreadsListPage -> {
                        if (it.liked) {
                            commonRepository.likeArticle(it.articleId)
                        } else {
                            commonRepository.unlikeArticle(it.articleId)
                        }
                    }
                    is LikePage.ThreadsDetailPage,
                    LikePage.CommentDetailPage -> {
                        if (it.liked) {
                            commonRepository.likeComment(
                                it.commentId,
                                it.articleId
                            )
                        } else {
                            commonRepository.unlikeComment(
                                it.commentId,
                                it.articleId
                            )
                        }
                    }
                }
                when (asyncResult) {
                    is Result.Error -> {
                        // The toast is shown on the main dispatcher because this collector runs on
                        // IO.
                        withContext(Dispatchers.Main) {
                            val message = getMessageF(asyncResult.exception)
                            BaseApp.instance.realContext.toast(message)
                        }
                        // invert() followed by response() reverses the DTO's like state and
                        // reports it again, undoing the earlier optimistic response.
                        it.invert().response()
                    }

                    is Result.Success -> {
                        // Only the comment detail page gets a second response call, with true,
                        // after the request succeeds.
                        if (it.likePage == LikePage.CommentDetailPage) {
                            it.response(true)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 点赞处理
     * @param likeDto 点赞对象
     * @param likeFlow 点赞流
     */
    @FlowPreview
    fun like(
        likeDto: LikeDto,
        likeFlow: MutableStateFlow<LikeDto?>,
        coroutineScope: CoroutineScope
    ) {
        // Emitting on a separate IO coroutine lets analyticsLike run without waiting. Analytics is
        // therefore logged for every call, even when sampling drops the request or the request
        // fails.
        coroutineScope.launch(Dispatchers.IO) {
            likeFlow.emit(likeDto)
        }
        analyticsLike(likeDto)
    }
}
