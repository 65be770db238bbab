/*
 * Draws a rounded, filled campaign label whose text, text style and fill are chosen from
 * campaignType and isCampaigning once, at construction. Intrinsic size is padding plus the
 * measured text, raised to a minimum. Drawing paints the shape background first and then the
 * centered text on top.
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
 * Draws the Campaign tag.
 *
 * @property context the [Context]
 * @property campaignType selects the tag text: 1 for prize draw, 2 for application, otherwise activity
 * @property isCampaigning if true, indicates the campaign is in progress, otherwise not
 */
@SuppressLint("RestrictedApi")
class CampaignTagDrawable(
    private val context: Context,
    private val bigStyle: Boolean,
    private val campaignType: Int,
    private val isCampaigning: Boolean
) : MaterialShapeDrawable(), TextDrawableHelper.TextDrawableDelegate {
    /**
     * Whenever isCampaigning is false, every type gets the same ended string. Any type other than
     * 1 or 2 falls to the activity label.
     */
    private val text = when (campaignType) {
        1 -> context.getString(
            if (isCampaigning)
                R.string.nova_community_campaign_prize_draw_tag_text
            else R.string.nova_community_campaign_ended_tag_text
        )

        2 -> context.getString(
            if (isCampaigning)
                R.string.nova_community_campaign_application_tag_text
            else R.string.nova_community_campaign_ended_tag_text
        )

        else -> context.getString(
            if (isCampaigning)
                R.string.nova_community_campaign_activity_tag_text
            else R.string.nova_community_campaign_ended_tag_text
        )
    }
    private val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.dp_3)
    private val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.dp_3)
    private val minWidth = context.resources.getDimensionPixelSize(R.dimen.dp_8)
    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_12)

    private val textDrawableHelper =
        TextDrawableHelper(this).apply {
            textPaint.density =
                context.resources.displayMetrics.density
            // With center alignment, the x passed to drawText is the middle of the string, not its
            // left edge.
            textPaint.textAlign = Paint.Align.CENTER
            setTextAppearance(
                TextAppearance(
                    context,
                    if (isCampaigning) {
                        com.oplus.community.common.R.style.CampaigningTagTextAppearance
                    } else {
                        com.oplus.community.common.R.style.CampaignOverTagTextAppearance
                    }
                ).apply {
                    // This is assigned after the TextAppearance is built, so this size overrides
                    // any size the style declares.
                    textSize = context.resources.getDimension(R.dimen.sp_10)
                },
                context
            )
        }

    /**
     * Initializers run in declaration order, so this must stay below text and textDrawableHelper.
     * It is measured only once.
     */
    private val textBounds = Rect().apply {
        with(textDrawableHelper) { textPaint.getTextBounds(text, 0, text.length, this@apply) }
    }

    init {
        setCornerSize(context.resources.getDimension(R.dimen.dp_3))
        fillColor = context.resources.getColorStateList(
            if (isCampaigning) {
                R.color.article_font_new_color2
            } else {
                R.color.coui_divider_line_bg_color
            },
            context.theme
        )
    }

    /**
     * Returns the baseline y that vertically centers the glyph box, whose top is negative and
     * bottom is the descent relative to the baseline. For example, with bounds 0..40 and
     * textBounds top -10, bottom 2: 20 + 6 - 2 = 24, so the glyphs span 14..26.
     */
    private fun calculateTextOriginAndAlignment(bounds: Rect): Float =
        bounds.centerY() +
                textBounds.height() / 2f -
                textBounds.bottom

    private fun drawText(canvas: Canvas) = with(textDrawableHelper) {
        // The paint takes this drawable's state only when an appearance is set, so state-dependent
        // text colors apply on each draw.
        if (textAppearance != null) {
            textPaint.drawableState = this@CampaignTagDrawable.state
            updateTextPaintDrawState(this@CampaignTagDrawable.context)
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

    override fun getIntrinsicHeight(): Int =
        (paddingVertical * 2 + textBounds.height()).coerceAtLeast(minHeight)

    override fun getIntrinsicWidth(): Int =
        (paddingHorizontal * 2 + getTextWidth()).toInt().coerceAtLeast(minWidth)

    override fun onStateChange(state: IntArray): Boolean = super.onStateChange(state)

    /**
     * This only redraws; textBounds and the intrinsic size keep their construction-time values.
     */
    override fun onTextSizeChange() {
        invalidateSelf()
    }
}
