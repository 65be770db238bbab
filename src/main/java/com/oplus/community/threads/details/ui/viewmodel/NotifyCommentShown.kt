/*
 * Passes true to the UI callback; a null callback does nothing.
 */
package com.oplus.community.threads.details.ui.viewmodel

internal fun notifyCommentShown(updateUi: ((Boolean) -> Unit)?) {
    updateUi?.invoke(true)
}
