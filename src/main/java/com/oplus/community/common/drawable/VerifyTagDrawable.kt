/*
 * Draws a fixed verify label as a rounded, filled shape with centered text, built on the same
 * pattern as the other tag drawables. bigStyle switches the padding (dp_9/dp_6 vs dp_3), text size
 * (sp_12 vs sp_10) and corner radius (dp_5 vs dp_3). Text bounds are measured once in the
 * constructor and drive both the intrinsic height and the vertical text placement.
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

/**
 * Draws the Verify tag.
 *
 * @property context the [Context]
 * @property bigStyle if true, displays in the big layout
 */
@SuppressLint("RestrictedApi")
class VerifyTagDrawable(
    private val context: Context,
    private val bigStyle: Boolean
) : MaterialShapeDrawable(), TextDrawableHelper.TextDrawableDelegate {
    private val text = context.getString(R.string.nova_community_verify_tag_text)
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
            // Center alignment makes bounds.centerX() in drawText the horizontal middle of the
            // string.
            textPaint.textAlign = Paint.Align.CENTER
            setTextAppearance(
                TextAppearance(
                    context,
                    com.oplus.community.common.R.style.VerifyTagTextAppearance
                ).apply {
                    textSize =
                        context.resources.getDimension(if (bigStyle) R.dimen.sp_12 else R.dimen.sp_10)
                },
                context
            )
        }

    /**
     * Declaration order matters here: the text paint must already carry the final text size when
     * the bounds are measured.
     */
    private val textBounds = Rect().apply {
        with(textDrawableHelper) { textPaint.getTextBounds(text, 0, text.length, this@apply) }
    }

    init {
        setCornerSize(context.resources.getDimension(if (bigStyle) R.dimen.dp_5 else R.dimen.dp_3))
        // The fill color is resolved against the context theme.
        fillColor =
            context.resources.getColorStateList(R.color.verify_tag_bg_color, context.theme)
    }

    /**
     * Returns the baseline y that centers the glyphs. For example, with centerY 15, height 12 and
     * bottom 3: 15 + 6 - 3 = 18.
     */
    private fun calculateTextOriginAndAlignment(bounds: Rect): Float =
        bounds.centerY() +
                textBounds.height() / 2f -
                textBounds.bottom

    private fun drawText(canvas: Canvas) = with(textDrawableHelper) {
        // When an appearance is set, the paint receives this drawable's state, so per-state text
        // colors are applied before the text is drawn.
        if (textAppearance != null) {
            textPaint.drawableState = this@VerifyTagDrawable.state
            updateTextPaintDrawState(this@VerifyTagDrawable.context)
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

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawText(canvas)
    }

    /**
     * The result is never smaller than minHeight, even when the text and padding are shorter.
     */
    override fun getIntrinsicHeight(): Int =
        (paddingVertical * 2 + textBounds.height()).coerceAtLeast(minHeight)

    override fun getIntrinsicWidth(): Int =
        (paddingHorizontal * 2 + getTextWidth()).toInt().coerceAtLeast(minWidth)

    override fun onStateChange(state: IntArray): Boolean = super.onStateChange(state)

    /**
     * This triggers a redraw only; textBounds stays as it was measured.
     */
    override fun onTextSizeChange() {
        invalidateSelf()
    }
}
