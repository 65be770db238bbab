/*
 * Draws a fixed poll label as a rounded shape filled from a theme-resolved color state list, with
 * the text centered on it. bigStyle selects the larger padding, text size and corner radius;
 * everything is resolved in the constructor. Intrinsic size is computed from the measured text and
 * then clamped to minimums.
 */
package com.oplus.community.common.drawable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.google.android.material.internal.TextDrawableHelper
import com.google.android.material.resources.TextAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.oplus.community.resources.R

@SuppressLint("RestrictedApi")
class PollTagDrawable(
    private val context: Context,
    private val bigStyle: Boolean
) : MaterialShapeDrawable(), TextDrawableHelper.TextDrawableDelegate {
    private val text = context.getString(R.string.nova_community_poll_tag_text)
    /**
     * In big style, the horizontal padding uses dp_9 instead of dp_3; the vertical padding below
     * switches from dp_3 to dp_6 the same way.
     */
    private val paddingHorizontal =
        context.resources.getDimensionPixelSize(if (bigStyle) R.dimen.dp_9 else R.dimen.dp_3)
    private val paddingVertical =
        context.resources.getDimensionPixelSize(if (bigStyle) R.dimen.dp_6 else R.dimen.dp_3)
    private val minWidth = context.resources.getDimensionPixelSize(R.dimen.dp_8)
    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_12)

    private val textDrawableHelper =
        TextDrawableHelper(this).apply {
            textPaint.density =
                context.resources.displayMetrics.density
            textPaint.textAlign = Paint.Align.CENTER
            setTextAppearance(
                TextAppearance(
                    context,
                    com.oplus.community.common.R.style.PollTagTextAppearance
                ).apply {
                    // Setting the size after the style is built means the size comes from this
                    // dimension rather than from PollTagTextAppearance.
                    textSize =
                        context.resources.getDimension(if (bigStyle) R.dimen.sp_12 else R.dimen.sp_10)
                },
                context
            )
        }

    /**
     * This reads text and textDrawableHelper, so it must stay below both.
     */
    private val textBounds = Rect().apply {
        with(textDrawableHelper) { textPaint.getTextBounds(text, 0, text.length, this@apply) }
    }

    init {
        setCornerSize(context.resources.getDimension(if (bigStyle) R.dimen.dp_5 else R.dimen.dp_3))
        fillColor =
            context.resources.getColorStateList(R.color.poll_tag_bg_color, context.theme)
    }

    /**
     * Adding half the text height and then subtracting the descent places the glyph box's middle
     * on bounds.centerY().
     */
    private fun calculateTextOriginAndAlignment(bounds: Rect): Float =
        bounds.centerY() +
                textBounds.height() / 2f -
                textBounds.bottom

    private fun drawText(canvas: Canvas) = with(textDrawableHelper) {
        if (textAppearance != null) {
            textPaint.drawableState = this@PollTagDrawable.state
            updateTextPaintDrawState(this@PollTagDrawable.context)
        }
        canvas.drawText(
            text, 0,
            text.length,
            bounds.centerX().toFloat(),
            calculateTextOriginAndAlignment(bounds),
            textPaint
        )
    }

    private fun getTextWidth(): Float =
        with(textDrawableHelper) { getTextWidth(text) }

    /**
     * The background is painted before the text, so the text stays visible.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawText(canvas)
    }

    override fun getIntrinsicHeight(): Int =
        (paddingVertical * 2 + textBounds.height()).coerceAtLeast(minHeight)

    /**
     * The float text width is truncated after the padding is added. For example, 3 + 3 + 20.7
     * gives 26.
     */
    override fun getIntrinsicWidth(): Int =
        (paddingHorizontal * 2 + getTextWidth()).toInt().coerceAtLeast(minWidth)

    override fun onStateChange(state: IntArray): Boolean = super.onStateChange(state)

    /**
     * This only requests a redraw; measurements are not recomputed.
     */
    override fun onTextSizeChange() {
        invalidateSelf()
    }
}
