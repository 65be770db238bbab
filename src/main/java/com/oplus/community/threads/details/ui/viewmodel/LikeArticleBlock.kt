/*
 * Emits a loading state, then the like or unlike result for an article, into a LiveData builder
 * scope.
 */
package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.oplus.community.common.result.Result

internal suspend fun ThreadsDetailsViewModel.likeArticleBlock(
    scope: LiveDataScope<Result<Boolean>>,
    it: Pair<Boolean, Long>
) {
    scope.emit(Result.Loading)
    // A false first flag unlikes the article; true likes it.
    val result = if (!it.first) {
        commonRepository.unlikeArticle(it.second)
    } else {
        commonRepository.likeArticle(it.second)
    }
    scope.emit(result)
}
