/*
 * Passes false to the UI callback; a null callback does nothing.
 */
package com.oplus.community.threads.details.ui.viewmodel

internal fun notifyCommentHidden(updateUi: ((Boolean) -> Unit)?) {
    updateUi?.invoke(false)
}
