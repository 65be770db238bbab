/*
 * Text view that, each time text is set, finds every emoticon span in the new text and registers
 * itself as that span's loaded callback.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import com.oplus.richtext.core.spans.EmoticonsSpan

class EmoticonSpanTextView : ClickableSpanTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Plain strings carry no spans, so only Spanned text is scanned, and the scan runs after
        // super.setText.
        if (text is Spanned) {

            val span = text.getSpans(0, text.length, EmoticonsSpan::class.java)
            span.forEach {
                it.setLoadedCallback(this)
            }
        }
    }
}
