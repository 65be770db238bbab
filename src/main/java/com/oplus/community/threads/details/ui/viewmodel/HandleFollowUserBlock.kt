/*
 * Forwards the follow result to the callback; a null callback drops it.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result

internal fun handleFollowUserBlock(callback: ((Result<Boolean>) -> Unit)?, data: Result<Boolean>) {
    callback?.invoke(data)
}
