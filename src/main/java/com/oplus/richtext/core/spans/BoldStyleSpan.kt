/*
 * Bold character span with priority 1 that draws text fake-bold by filling and stroking glyph
 * outlines.
 */
package com.oplus.richtext.core.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.StyleSpan
import com.oplus.richtext.core.utils.RichUiHelper

class BoldStyleSpan @JvmOverloads constructor(style: Int = Typeface.BOLD) :
    StyleSpan(style), ICharacterSpan, Cloneable {

    override val priority: Int get() = 1

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    /**
     * Replaces StyleSpan drawing without calling super; the stroke width is 1.1 for small font
     * sizes and 1.5 otherwise.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = if(RichUiHelper.isSmallFontSize()){
            1.1f
        } else{
            1.5f
        }
    }

    override fun cloneSpan(): Any = clone()
}
