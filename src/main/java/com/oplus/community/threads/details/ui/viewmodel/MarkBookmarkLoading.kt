package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result

/**
 * Marks the bookmark status as loading.
 *
 * This function sets the `_inBookmark` value to indicate that the bookmark status is being
 * loaded.
 */
internal fun ThreadsDetailsViewModel.markBookmarkLoading() {
    // Sets the value directly, so callers must be on the main thread, which is why the stream
    // wraps this call in Dispatchers.Main.
    this._inBookmark.value = Result.Loading
}
