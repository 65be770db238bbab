/*
 * Toggles an article's like state on the UI right away and sends it to the server, merging rapid
 * taps so that only the latest state in each 200 ms window reaches block. Each article id gets its
 * own MutableStateFlow and a collector on Dispatchers.IO, both made on the first call for that id.
 * Later calls only emit into that flow. When a request returns Result.Error, the response callback
 * is called again with the inverted state to roll the UI back, except for two server codes.
 */
package com.oplus.community.common.ui.utils

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.toast
import com.oplus.community.model.entity.CircleArticle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeHelper {

    /**
     * Holds one flow per article id. Entries are never removed, so every later like on the same id
     * reuses the first call's collector and coroutineScope.
     */
    private val articleLikeFlow = linkedMapOf<Long, MutableStateFlow<ArticleLikeInfo>>()

    @FlowPreview
    fun articleLike(
        article: CircleArticle,
        coroutineScope: CoroutineScope,
        block: suspend (Boolean) -> Result<Boolean>,
        response: ((ArticleLikeInfo) -> Unit)
    ) {
        val liked = !article.isILike
        // The new state flips the current one. For example, isILike false with likeCount 5 gives
        // liked true and likeCount 6.
        val likeCount = if (article.isILike) article.likeCount.minus(1) else article.likeCount.plus(1)
        val articleLikeInfo = ArticleLikeInfo(article.articleId, liked, likeCount, response)
        val articleLike = articleLikeFlow[article.articleId]
        if (articleLike != null) {
            // The collector already exists, so this emission just replaces the pending state for
            // the next sample.
            articleLike.tryEmit(articleLikeInfo)
        } else {
            val like = MutableStateFlow(articleLikeInfo)
            articleLikeFlow[article.articleId] = like
            coroutineScope.launch(Dispatchers.IO) {
                // sample(200) passes on only the newest value in each 200 ms window, so a like and
                // an unlike in the same window send one request.
                like.sample(200).collect {
                    // Report the new state before the request completes
                    it.response()
                    // Any result that is not Result.Error counts as success and needs no rollback.
                    val failureResult: Result.Error? = block(it.liked) as? Result.Error
                    if (failureResult != null) {
                        val exception = failureResult.exception
                        // Server errors are shown to the user
                        if (exception is ServerException) {
                            // The toast is shown on the main thread because the collector runs on
                            // Dispatchers.IO.
                            withContext(Dispatchers.Main) {
                                BaseApp.instance.realContext.toast(exception.getMessageF())
                            }
                            // For server codes 10405 and 10406 the optimistic state is kept. Any
                            // other server code rolls it back.
                            if (exception.code != 10405 &&
                                exception.code != 10406
                            ) {
                                val invert = it.invert()
                                invert.response()
                            }
                        } else {
                            it.invert().response()
                        }
                    }
                }
            }
        }
    }


}
