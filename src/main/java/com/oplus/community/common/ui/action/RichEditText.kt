/*
 * Keeps the caret and selection from landing inside mention, link, topic or file spans by widening
 * them through getLinkSpanRange, and wraps the editor's input connection in a
 * MentionInputConnection. A request to show the soft keyboard made before the input method is
 * active is stored in a flag and replayed by a posted runnable once onCreateInputConnection runs.
 */
package com.oplus.community.common.ui.action

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.oplus.community.common.ui.action.atpeople.MentionInputConnection

/**
 * EditText that has some customization for rich text editing
 */
open class RichEditText : AppCompatEditText {
    /**
     * Set by setImeVisibility(true) when the input method is not yet active; cleared once the
     * keyboard is shown or hidden.
     */
    private var mHasPendingShowSoftInputRequest = false
    private val mRunShowSoftInputIfNecessary: Runnable = Runnable { showSoftInputIfNecessary() }

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr,
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text: Editable? = text
        if (text != null) {
            // A caret inside a span moves to the span start: with a span over 5..12 and the caret
            // at 8, the range comes back as (5,12) and the caret goes to 5.
            if (selStart == selEnd) {
                val newSelection =
                    getLinkSpanRange(text, selStart, selStart, selStart, selStart)
                if (newSelection != null) {
                    setSelection(newSelection.first)
                    return
                }
            } else {
                // A range selection is widened to whole spans, so 8..15 over a span at 5..12
                // becomes 5..15.
                val newSelection =
                    getLinkSpanRange(text, selStart, selEnd, selStart, selEnd)
                if (newSelection != null) {
                    setSelection(newSelection.first, newSelection.second)
                    return
                }
            }
        }

        super.onSelectionChanged(selStart, selEnd)
    }

    private fun showSoftInputIfNecessary() {
        if (mHasPendingShowSoftInputRequest) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            mHasPendingShowSoftInputRequest = false
        }
    }

    open fun hasInLiTags(): Boolean {
        return false
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        if (mHasPendingShowSoftInputRequest) {
            // Removing first keeps at most one queued runnable when connections are created
            // repeatedly.
            removeCallbacks(mRunShowSoftInputIfNecessary)
            post(mRunShowSoftInputIfNecessary)
        }
        return MentionInputConnection(
            super.onCreateInputConnection(outAttrs),
            true,
            this,
        )
    }

    fun setImeVisibility(visible: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            if (imm.isActive(this)) {
                mHasPendingShowSoftInputRequest = false
                removeCallbacks(mRunShowSoftInputIfNecessary)
                imm.showSoftInput(this, 0)
            } else {
                // The keyboard is shown later by the runnable posted from onCreateInputConnection.
                mHasPendingShowSoftInputRequest = true
            }
        } else {
            mHasPendingShowSoftInputRequest = false
            removeCallbacks(mRunShowSoftInputIfNecessary)
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
