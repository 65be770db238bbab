/*
 * A FrameLayout that treats the bottom system-window inset minus the bottom stable inset as the
 * keyboard height. It calls onKeyboardHeightChanged only when that value differs from the last one
 * seen. The insets are returned unconsumed.
 */
package com.oplus.richtext.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * KeyboardAnchor reports changes of the keyboard height through [onKeyboardHeightChanged].
 */
class KeyboardAnchor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onKeyboardHeightChanged: ((keyboardHeight: Int) -> Unit)? = null

    /**
     * Last reported height; starting at 0 means no callback fires until a non-zero height arrives.
     */
    var imeHeightPre: Int = 0


    init {
        // Handle the insets using the provided WindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val bottom = insets.systemWindowInsets.bottom - insets.stableInsets.bottom
            if (imeHeightPre != bottom) {
                onKeyboardHeightChanged?.invoke(bottom)
                imeHeightPre = bottom
            }
            insets
        }
    }
}
