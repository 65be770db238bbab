/*
 * Watches window inset animations and adjusts focus on one view after any animation that includes
 * the IME ends. Focus is requested when the keyboard is visible and nothing in the window holds
 * focus. It is cleared when the keyboard is hidden, the view is focused and the optional predicate
 * returns true.
 */
package com.oplus.community.common.ui.inputmethod

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Requests or clears focus on [view] once an IME animation has ended.
 */
class ControlFocusInsetsAnimationCallback(
    private val view: View,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP, private var isClearFocus: (() -> Boolean)? = null
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Insets pass through unchanged; only the end of an animation is acted on.
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            // Posting defers the check to a later pass of the view's message queue instead of
            // running it inside the end callback.
            view.post { checkFocus() }
        }
    }


    private fun checkFocus() {
        val visible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (visible && view.rootView.findFocus() == null) {
            view.requestFocus()
        } else if (!visible && view.isFocused) {
            // Without a predicate, focus is never cleared.
            isClearFocus?.let {
                val clear = it()
                if (clear) {
                    view.clearFocus()
                }
            }
        }
    }
}
