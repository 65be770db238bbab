/*
 * Draws a moving light gradient over whatever the frame's children draw. startShimmerAnimation
 * runs an endless animator whose value, from -1 to 2, places the band, and on each frame
 * dispatchDraw paints the band after the children. Stopping or detaching drops the animator, which
 * ends the painting.
 */
package com.heytap.store.businessbase.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/** A placeholder frame (the RN page's ReactSkeletonView) with a light band sweeping over its children while it shimmers. */
class SkeletonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val paint = Paint()
    private var offset = 0f
    private var animator: ValueAnimator? = null

    init {
        // Lets the frame count as drawing content of its own rather than only holding children.
        setWillNotDraw(false)
    }

    fun startShimmerAnimation() {
        // A second start while the animator runs does nothing, so there is never more than one
        // animator.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(-1f, 2f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { offset = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    fun stopShimmerAnimation() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (animator == null || width == 0) return
        // The band spans from a third of the width left of x up to x; with width 300, the value -1
        // puts it at -400..-300 and 2 at 500..600, both off screen.
        val x = offset * width
        paint.shader = LinearGradient(x - width / 3f, 0f, x, 0f,
            intArrayOf(Color.TRANSPARENT, 0x55FFFFFF, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }
}
