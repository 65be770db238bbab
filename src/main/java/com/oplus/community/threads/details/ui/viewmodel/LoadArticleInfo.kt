package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.UserTaskManager
import com.oplus.community.model.entity.CircleArticle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads the article information and related data.
 *
 * This function is responsible for fetching the article information, checking browsing tasks, and
 * related events. It handles the asynchronous processes of loading data and emitting the results.
 *
 * @param scope The coroutine scope to emit the result.
 * @param tid The article ID.
 */
internal suspend fun ThreadsDetailsViewModel.loadArticleInfo(
    scope: LiveDataScope<Pair<Result<CircleArticle>, ReadPosts?>>,
    tid: Long?
) {
    coroutineScope {
        // Fetch the article info and check for browsing task concurrently
        val articleInfoAsync = async { fetchArticleInfo(tid) }
        // The reading task is looked up only when it was not cancelled and no read stats manager
        // exists; otherwise no browsing check runs.
        val readingTask = if (!readingTaskCanceled && readStatsManager == null)
            UserTaskManager.getUserTaskById(2000L) as ReadPosts? else null

        // The browsing check starts before the article result is awaited, so both requests run at
        // the same time.
        val browsingTaskAsync = if (readingTask != null) {
            async { checkBrowsingTask(tid) }
        } else null

        // Wait for both async tasks to finish
        val articleInfo = articleInfoAsync.await()
        val browsingTask = browsingTaskAsync?.await()

        // Process article result and get related information
        val isArticleInfoSuccess = articleInfo is Result.Success
        val eventPrecondition = if (articleInfo is Result.Success) {
            val circleArticle = articleInfo.data
            this@loadArticleInfo.threadDetails = circleArticle
            // Update campaigning status
            val eventPrecondition = Pair(circleArticle.isInBookmark, circleArticle.favouriteCount)
            // Runs only after threadDetails holds the new article, since it reads the current
            // details.
            modifyCampaigning()
            eventPrecondition
        } else null

        // Emit the result based on the browsing task
        val canShowReadingTask = (browsingTask as? Result.Success)?.data
        // A failed or missing browsing check hides the reading task; the article result is still
        // emitted.
        val readingTaskToShow = if (canShowReadingTask == true) readingTask else null

        // Emit the final result
        scope.emit(Pair(articleInfo, readingTaskToShow))

        // Send in-bookmark event
        sendInBookmarkEvent(eventPrecondition, articleInfo, browsingTask)

        // Perform view statistics
        if (isArticleInfoSuccess) {
            // Statistics are recorded only after the result has been emitted and only for a
            // successful load.
            viewArticleStatistics()
        }
    }
}
