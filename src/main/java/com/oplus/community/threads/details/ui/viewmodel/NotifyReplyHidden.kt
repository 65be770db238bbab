/*
 * Invokes the no-argument UI callback; a null callback does nothing.
 */
package com.oplus.community.threads.details.ui.viewmodel

internal fun notifyReplyHidden(updateUi: (() -> Unit)?) {
    updateUi?.invoke()
}
