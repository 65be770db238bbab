package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.CircleArticle

/**
 * Fetches the article information from the repository.
 *
 * @param tid The article ID.
 * @return The result of fetching the article information.
 */
internal suspend fun ThreadsDetailsViewModel.fetchArticleInfo(tid: Long?): Result<CircleArticle> {
    // A null tid throws NullPointerException here instead of reaching the repository, so callers
    // must pass a non-null ID.
    return this.repository.getArticleInfo(tid!!)
}
