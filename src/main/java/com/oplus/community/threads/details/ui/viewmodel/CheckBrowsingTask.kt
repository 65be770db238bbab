package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result

/**
 * Checks if the user has a browsing task for the given article ID.
 *
 * @param tid The article ID.
 * @return The result indicating if the user has a browsing task for the article.
 */
internal suspend fun ThreadsDetailsViewModel.checkBrowsingTask(tid: Long?): Result<Boolean> {
    // A null tid throws NullPointerException here; only called once a reading task is known to
    // exist.
    return this.repository.checkHasBrowsingTask(tid!!)
}
