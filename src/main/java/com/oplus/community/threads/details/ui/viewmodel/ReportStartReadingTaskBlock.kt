/*
 * Forwards a start-reading task report result to the non-null callback.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result

internal fun reportStartReadingTaskBlock(
    callback: (Result<Boolean>) -> Unit,
    data: Result<Boolean>
) {
    callback.invoke(data)
}
