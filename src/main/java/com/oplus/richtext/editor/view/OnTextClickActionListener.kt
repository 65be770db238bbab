/*
 * Receives tap offsets; calling handled(true) closes the text action mode.
 */
package com.oplus.richtext.editor.view

fun interface OnTextClickActionListener {
    fun onTextClick(isLongClick: Boolean, cursorIndex: Int, handled: ((Boolean) -> Unit)?)
}
