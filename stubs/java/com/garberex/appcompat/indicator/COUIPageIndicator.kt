// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its page dots, one dot per
// page with the current page's dot highlighted, driven by the pager callbacks.
package com.garberex.appcompat.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class COUIPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dotsCount = 0
    private var current = 0

    fun setDotsCount(count: Int) {
        dotsCount = count
        current = current.coerceIn(0, (count - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        current = position
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    fun onPageSelected(position: Int) = setCurrentPosition(position)

    fun onPageScrollStateChanged(state: Int) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dot = (6 * density).toInt()
        setMeasuredDimension(
            resolveSize(dotsCount * dot * 2, widthMeasureSpec),
            resolveSize(dot, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = 3 * density
        for (i in 0 until dotsCount) {
            paint.color = if (i == current) 0xFF2AA44F.toInt() else 0x4D000000
            canvas.drawCircle(radius + i * 4 * radius, height / 2f, radius, paint)
        }
    }
}
