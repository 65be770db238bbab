/*
 * Draws a looping buffering bar. In each cycle a filled rectangle, kept centred horizontally,
 * widens from an initial width to the full padded width, and its alpha rises from zero to the
 * colour's own alpha at mid-cycle and falls back. Size, colour and cycle length come from styled
 * attributes with resource defaults and are read once at construction. show() restarts the cycle
 * and makes the view visible, and hide() makes it invisible while keeping its layout space.
 */
package com.oplus.community.shorts.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.oplus.community.shorts.R

/**
 * BufferingView can display an indicator view when media is buffering.
 */
class BufferingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
    DEF_STYLE_ATTR, defStyleRes: Int = DEF_STYLE_RES
) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Start of the current cycle in uptime milliseconds. onDraw measures the phase from it, and
     * show() resets it so each appearance starts from the narrow, transparent frame.
     */
    private var mStartTime: Long = SystemClock.uptimeMillis()
    private val mPaint: Paint

    @Px
    private var indicatorThickness: Int = 0

    @Px
    private var indicatorInitialWidth: Int = 0

    @ColorInt
    private var indicatorColor: Int = Color.WHITE

    private var animDuration: Long = 200L
    /**
     * Peak alpha of the fade, taken from the indicator colour in init, so a half-transparent
     * colour never becomes more opaque than itself.
     */
    private var maxAlpha: Int = 255

    init {
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL

        val mediumAnimTime = context.resources.getInteger(android.R.integer.config_mediumAnimTime)
        val defaultIndicatorThickness = context.resources
            .getDimensionPixelSize(R.dimen.buffering_indicator_thickness)
        val defaultIndicatorInitialWidth = context.resources
            .getDimensionPixelSize(R.dimen.buffering_indicator_initial_width)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.BufferingView,
            defStyleAttr,
            defStyleRes
        )

        indicatorThickness = a.getDimensionPixelSize(
            R.styleable.BufferingView_indicatorThickness,
            defaultIndicatorThickness
        )
        indicatorInitialWidth = a.getDimensionPixelSize(
            R.styleable.BufferingView_indicatorThickness,
            defaultIndicatorInitialWidth
        )
        indicatorColor = a.getColor(R.styleable.BufferingView_indicatorColor, Color.WHITE)
        // Falls back to the platform medium animation time. The result is used as a divisor in
        // onDraw, so it must not be zero.
        animDuration = a.getInteger(R.styleable.BufferingView_animDuration, mediumAnimTime).toLong()
        a.recycle()

        mPaint.setColor(indicatorColor)
        maxAlpha = Color.alpha(indicatorColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    fun hide() {
        visibility = INVISIBLE
    }

    fun show() {
        mStartTime = SystemClock.uptimeMillis()
        visibility = VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        // Phase within the cycle as a fraction in [0, 1). Example: a duration of 400 and 500 ms
        // since start give offset 100 and animValue 0.25. With an initial width of 20 and a padded
        // width of 220, the bar is 20 + 200 * 0.25 = 70 px wide and is shifted right by
        // paddingStart + 75 to stay centred.
        val animOffset = (now - mStartTime) % animDuration
        val animValue = animOffset.toDouble() / animDuration

        val rootWidth = this.width - paddingStart - paddingEnd
        val indicatorWidth = indicatorInitialWidth +
                (rootWidth - indicatorInitialWidth) * animValue
        val translateX = (paddingStart + (rootWidth - indicatorWidth) / 2).toFloat()

        val save = canvas.save()
        canvas.translate(translateX, 0f)
        try {
            // 4x(1 - x) is zero at both ends of the cycle and 1 at x = 0.5, so at animValue 0.25
            // the alpha is 0.75 * maxAlpha, which is 191 for an opaque colour.
            mPaint.setAlpha((4 * animValue * (1 - animValue) * maxAlpha).toInt())
            canvas.drawRect(0f, 0f, indicatorWidth.toFloat(), canvas.height.toFloat(), mPaint)
        } finally {
            canvas.restoreToCount(save)
        }

        // Invalidating from inside onDraw schedules the next frame, and that keeps the animation
        // running.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        @Px val desiredWidth: Int =
            getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)

        @Px
        val desiredHeight: Int
        // A negative thickness means the height follows the measure spec. Otherwise the thickness
        // is the wanted height, resolved against the parent's limits. Width always comes from the
        // spec.
        if (indicatorThickness < 0) {
            desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        } else {
            @Px val contentHeight: Int = indicatorThickness
            desiredHeight = resolveSizeAndState(contentHeight, heightMeasureSpec, 0)
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    private val isEffectivelyVisible: Boolean
        get() {
            var v: View? = this
            while (v!!.visibility == VISIBLE) {
                val parent = v.parent ?: return getWindowVisibility() == VISIBLE
                if (parent !is View) {
                    // The parent is a ViewRootImpl
                    return true
                }
                v = parent
            }
            return false
        }

    private val visibleToUser: Boolean
        get() = isAttachedToWindow && windowVisibility == VISIBLE && this.isEffectivelyVisible

    private companion object {
        private val DEF_STYLE_ATTR: Int = R.attr.bufferingView
        private val DEF_STYLE_RES: Int = R.style.BufferingView
    }
}
