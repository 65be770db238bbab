/*
 * Callback that takes over Enter key-down events from LinkEditText.
 */
package com.oplus.richtext.editor.view

import android.view.View

interface OnEnterKeyActionListener {
    fun onEnterKeyAction(view: View)
}
