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
        // The arc is bounded by a square of intrinsicWidth on each side, starting at 3 o'clock and
        // sweeping clockwise.
        canvas.drawArc(0f, 0f, intrinsicWidth.toFloat(), intrinsicWidth.toFloat(), 0f, degree, true, paint)
    }
}
