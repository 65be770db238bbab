/*
 * Rich edit text that keeps its parents from taking drag gestures while its own content can
 * scroll.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.oplus.community.common.ui.action.RichEditText

/**
 * The comment panel's input: a rich edit text that scrolls its own lines, so a drag inside a text
 * taller than the field scrolls the text instead of the panel around it.
 */
class EditTextWithScrollView(context: Context?, attrs: AttributeSet?) : RichEditText(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This applies only when the text can scroll in either direction; UP and CANCEL pass
        // false, which releases the parent again.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL)
        }
        return super.onTouchEvent(event)
    }
}
