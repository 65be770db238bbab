/*
 * Draws the leading markers of nested list items: for each shown LiInfo, at an indent set by its
 * position in the list, either the item number with a dot or a filled bullet circle. setLiInfos
 * supplies the list and asks for layout and redraw. onMeasure then makes the view one text line
 * high and wide enough for the deepest indent plus one leading margin, and onDraw paints markers
 * using the same index-based indent.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.oplus.community.common.ui.isRtl
import com.oplus.community.common.utils.sp2px
import com.oplus.community.model.entity.item.BaseThreadItem.LiInfo
import com.oplus.community.resources.R
import com.oplus.richtext.core.utils.RichUiHelper
import kotlin.math.abs

class LiSymbolView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        private const val DEFAULT_TEXT_SIZE = 14f
        private const val MAX_LI_LEVEL = 4
    }

    private val mTextPaint = TextPaint()
    private val mBulletPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBulletRadius = RichUiHelper.getBulletRadius()
    private val mBulletStart = RichUiHelper.getBulletPadding()
    /**
     * Null until setLiInfos gets a list; while it is null, onDraw paints nothing and onMeasure
     * falls back to View's default measuring.
     */
    private var mLiInfos: List<LiInfo>? = null

    constructor(context: Context) : this(context, null)

    init {
        mTextPaint.apply {
            color = context.getColor(R.color.color_text_primary)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textSize = context.sp2px(DEFAULT_TEXT_SIZE).toFloat()
        }
        // The bullet takes the text colour once, here, so both kinds of marker share one colour.
        mBulletPaint.color = mTextPaint.color
    }

    override fun onDraw(canvas: Canvas) {
        mLiInfos?.forEachIndexed { index, liInfo ->
            if (!liInfo.isShow) return@forEachIndexed
            if (liInfo.ordered) {
                mTextPaint.textAlign = if (this.isRtl()) Paint.Align.RIGHT else Paint.Align.LEFT
                // In RTL the dot goes before the number and the text is anchored at its right
                // edge, counted in from the view's right side; a baseline at |ascent| puts the top
                // of the glyphs at y = 0.
                val start = if (this.isRtl()) (width - getStartMargin(index)).toFloat() else getStartMargin(index).toFloat()
                canvas.drawText(
                    if (this.isRtl()) ".${liInfo.number}" else "${liInfo.number}.",
                    start,
                    abs(mTextPaint.fontMetrics.ascent),
                    mTextPaint
                )
            } else {
                // The bullet's x is counted from the left edge: indent, then bullet padding, then
                // one radius to reach the centre; it is centred vertically in the text line
                // height.
                canvas.drawCircle(
                    getStartMargin(index) + mBulletStart + mBulletRadius.toFloat(),
                    (mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top) / 2,
                    mBulletRadius.toFloat(),
                    mBulletPaint
                )
            }
        }
    }

    /**
     * Clamps the index into 0..3 before multiplying by the leading margin, so item 0 has no indent
     * and items 3 and beyond share the deepest one; with a margin of 40 px, index 5 gives 3 * 40 =
     * 120.
     */
    private fun getStartMargin(liIndex: Int): Int {
        return liIndex.coerceAtMost(MAX_LI_LEVEL - 1).coerceAtLeast(0) * RichUiHelper.getLeadingMargin()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mLiInfos?.let {
            val textHeight = mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top
            // The width reaches one leading margin past the last item's indent, so three items
            // with a margin of 40 give 80 + 40 = 120.
            val marginStart = getStartMargin(it.size - 1)
            setMeasuredDimension(
                resolveSizeAndState(marginStart + RichUiHelper.getLeadingMargin(), widthMeasureSpec, 0),
                resolveSizeAndState(textHeight.toInt(), heightMeasureSpec, 0)
            )
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setLiInfos(liInfos: List<LiInfo>? = null) {
        isVisible = !liInfos.isNullOrEmpty()
        // Visibility is updated on every call, but layout and redraw are requested only when the
        // new list differs by equals and is not null.
        if (mLiInfos != liInfos) {
            mLiInfos = liInfos
            mLiInfos?.let {
                requestLayout()
                invalidate()
            }
        }
    }
}
