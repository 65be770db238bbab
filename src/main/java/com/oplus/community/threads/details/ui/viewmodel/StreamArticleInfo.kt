package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.model.entity.CircleArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Streams the article information from the repository.
 *
 * This function is responsible for checking the network availability, loading the article
 * information, and emitting the result. It handles the asynchronous process of loading data and
 * emitting the results.
 *
 * @param scope The coroutine scope to emit the result.
 * @param tid The article ID.
 */
internal suspend fun ThreadsDetailsViewModel.streamArticleInfo(
    scope: LiveDataScope<Pair<Result<CircleArticle>, ReadPosts?>>,
    tid: Long?
) {
    // Check if the network is available
    if (!NetworkStateManager.isNetworkAvailable) {
        // Offline, both the article stream and the bookmark state get NETWORK, and no loading
        // state is emitted.
        scope.emit(Pair(Result.NETWORK, null))
        // postValue is used because this path has not switched to the main thread.
        this._inBookmark.postValue(Result.NETWORK)
        return
    }

    // Set the bookmark loading state to indicate loading is in progress
    withContext(Dispatchers.Main) {
        // Bookmark loading is set before the loading pair is emitted, so observers never see a
        // loading article with a stale bookmark state.
        this@streamArticleInfo.markBookmarkLoading()
    }

    // Emit loading state for the article information
    scope.emit(Pair(Result.Loading, null))

    // Execute the background loading operation
    withContext(Dispatchers.IO) {
        // Network work runs on IO; emit itself switches back to the LiveData's dispatcher.
        this@streamArticleInfo.loadArticleInfo(scope, tid)
    }
}
