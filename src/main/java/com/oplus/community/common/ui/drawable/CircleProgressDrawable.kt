package com.oplus.community.common.ui.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

/**
 * custom circle progress drawable
 */
class CircleProgressDrawable(color: Int) : ColorDrawable(color) {
    private val paint by lazy { Paint() }
    var progress = 0
    var strokeWidth = 0f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        // Progress is a percentage, so 25 gives a 90 degree arc. Values outside 0..100 are not
        // clamped.
        val degree = (progress.toFloat() / 100f * 360.0f)
        // The arc is bounded by the drawable's bounds, starting at 3 o'clock and
        // sweeping clockwise.
        canvas.drawArc(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), 0f, degree, true, paint)
    }
}
