/*
 * Paragraph span that reserves a leading margin and draws a filled circle as the bullet on the
 * line where the span begins. Sizes come from RichUiHelper unless the secondary constructor
 * supplies them together with a color, and drawing restores each paint field it changes.
 */
package com.oplus.richtext.core.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.core.utils.RichUiHelper

class BulletSpan(var isStart: Boolean = true) : LeadingMarginSpan, IParagraphSpan, Cloneable {
    private val STANDARD_COLOR: Int = 0

    @Px
    var gapWidth: Int = RichUiHelper.getGapWidth()
        private set

    @Px
    var bulletRadius: Int = RichUiHelper.getBulletRadius()
        private set

    private var mPaddingStart: Int = RichUiHelper.getBulletPadding()

    @ColorInt
    var color: Int = STANDARD_COLOR
        private set

    private var mWantColor: Boolean = false

    var parent: BulletGroupSpan? = null

    /**
     * true:显示符号  false:不显示
     */
    var showSymbol: Boolean = true

    /**
     * Same width on every line, e.g. radius 6 and gap 10 give 22 px.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 2 * this.bulletRadius + gapWidth
    }

    /**
     * Runs the primary constructor with isStart true, then overrides the sizes and sets mWantColor
     * so drawing uses color.
     */
    constructor(gapWidth: Int, @ColorInt color: Int, bulletRadius: Int):this(){
        this.gapWidth = gapWidth
        this.bulletRadius = bulletRadius
        this.mPaddingStart = RichUiHelper.getBulletPadding()
        this.color = color
        mWantColor = true
    }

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
        if (!showSymbol) return
        // Wrapped and later lines of the span keep the margin but get no dot, as does a span with
        // isStart false.
        if (spanned.getSpanStart(this) != start || !isStart) {
            return
        }

        var originColor = 0
        val style = paint.style
        val textSize = paint.textSize
        if (mWantColor) {
            originColor = paint.color
            paint.color = this.color
        }

        paint.style = Paint.Style.FILL
        paint.textSize = EditorUtils.getTextSizeBySpan(spanned, start, end)

        /**
         * fontMetrics.ascent拿到的是baseLine距离字符外框最顶部的距离，负数
         * fontMetrics.descent拿到的是baseLine距离字符外框最底部的距离，正数
         * 将ascent和descent的数值平均分配，即字符中部，y坐标就是baseLine加上二者的平均
         */
        val y = baseline + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
        // With ascent -40 and descent 10, y is the baseline minus 15. dir is -1 for right-to-left,
        // so the center then sits left of x by radius plus padding.
        canvas.drawCircle(
            x + dir * (bulletRadius + mPaddingStart).toFloat(),
            y,
            bulletRadius.toFloat(),
            paint
        )
        if (mWantColor) {
            paint.color = originColor
        }
        paint.textSize = textSize
        paint.style = style
    }

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }


    override fun cloneSpan(): Any = clone()
}
