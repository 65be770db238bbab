/*
 * Callback that receives new selection start and end offsets.
 */
package com.oplus.richtext.editor.view

interface OnSelectionChangedListener {
    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
