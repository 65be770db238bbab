/*
 * Draws an ordered-list number in a paragraph's leading margin. The span reserves the same margin
 * on every line, and on its starting line only it paints spanNumber and a dot at the text size of
 * that range. Copies made by cloneSpan carry the same field values, parent included.
 */
package com.oplus.richtext.core.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.Px
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.core.utils.RichUiHelper

/**
 * 有序列表项：在段首的留白中绘制 "序号."，与 [BulletSpan] 对应。
 */
class NumberSpan @JvmOverloads constructor(
    val spanNumber: Int,
    @Px private val leadingMargin: Int = RichUiHelper.getLeadingMargin(),
    var isEmpty: Boolean = false,
    var isFirst: Boolean = false,
    var isLast: Boolean = false
) : LeadingMarginSpan, IParagraphSpan, Cloneable {

    var parent: NumberGroupSpan? = null

    /**
     * true:显示序号  false:不显示
     */
    var showSymbol: Boolean = true

    /**
     * The same width for the first line and wrapped lines, so wrapped text lines up under the
     * first line's text.
     */
    override fun getLeadingMargin(first: Boolean): Int = leadingMargin

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanned = text as Spanned
        // Only the line where this span starts gets the number, as BulletSpan does.
        if (!showSymbol || spanned.getSpanStart(this) != start) return
        val textSize = paint.textSize
        // Uses the size EditorUtils.getTextSizeBySpan gives for this range. The old size is put
        // back afterwards because the same Paint goes on to draw the following text.
        paint.textSize = EditorUtils.getTextSizeBySpan(spanned, start, end)
        // Example: spanNumber 3 draws the label 3 followed by a dot.
        val label = "$spanNumber."
        val width = paint.measureText(label)
        // LTR draws from the left edge of the margin; RTL ends at the right edge.
        val drawX = if (dir > 0) x.toFloat() else x - width
        canvas.drawText(label, drawX, baseline.toFloat(), paint)
        paint.textSize = textSize
    }

    /**
     * Object.clone copies fields shallowly, so a clone points at the same parent.
     */
    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
