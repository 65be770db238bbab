/*
 * Callback for a backspace pressed with the cursor at the text start.
 */
package com.oplus.richtext.editor.view

import android.view.View

interface OnDeleteActionListener {
    fun onBackspaceOnStartPosition(view: View)
}
