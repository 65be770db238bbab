/*
 * Lets a checkbox be set silently: it remembers the listener it was given, and setChecked with
 * notify false unhooks that listener, changes the state, then hooks it back. setCheckedOrder
 * writes the pick order as the box's text.
 */
package com.oplus.microfiche.internal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The selection box of a media cell; a checked box shows its selection order. */
open class CheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs), NotifyClosableCheckable {
    /**
     * Kept here because the base class offers no getter for it, and the silent path must put it
     * back.
     */
    private var listener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun setChecked(checked: Boolean, notify: Boolean) {
        if (!notify) super.setOnCheckedChangeListener(null)
        isChecked = checked
        if (!notify) super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedOrder(order: Int) {
        // Example: order 3 shows 3, while 0 or anything below clears the text.
        text = if (order > 0) order.toString() else ""
    }
}
