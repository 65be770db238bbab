/*
 * An inline sticker span that draws a fixed-size StickerImageSpanDrawable inside text. It widens
 * the reported width by a small margin on each side and then shifts the drawing by one margin, so
 * the image sits centred in its slot. The drawable first shows a placeholder colour and loads the
 * real image only after attachToView binds it to a TextView. Copies made by cloneSpan share that
 * drawable with the original.
 */
package com.oplus.richtext.core.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import com.oplus.community.common.utils.dp2px
import com.oplus.community.resources.R

/**
 *
 * 贴纸ImageSpan
 *
 */
class StickerImageSpan(
    private val context: Context,
    val stickerId: Long,
    val url: String
) :
    DynamicDrawableSpan(ALIGN_BASELINE), ICharacterSpan, Cloneable {
    var isConvertToLocalUrl: Boolean = false
        /**
         * Read once at construction and used both by getSize, counted twice, and by draw, as the x
         * offset.
         */
        private val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.dp_1)

    /**
     * Held for the span's lifetime, so the loaded sticker is not collected and loaded again.
     */
    val stickerDrawable: StickerImageSpanDrawable = newStickerImageSpanDrawable(context)

    /**
     * The square side comes from dp2px(28f), and the placeholder is a plain colour until the real
     * image is loaded.
     */
    private fun newStickerImageSpanDrawable(context: Context): StickerImageSpanDrawable {
        return StickerImageSpanDrawable(
            url,
            ColorDrawable(context.getColor(R.color.image_placeholder_color)),
            context.dp2px(28f)
        )
    }

    /**
     * Must be called with the hosting TextView before the real image can load or animate; until
     * then only the placeholder is drawn.
     */
    fun attachToView(textView: TextView) {
        stickerDrawable.attachToView(textView)
    }

    override fun getDrawable(): Drawable {
        return stickerDrawable
    }

    @Suppress("DEPRECATION")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Adds one margin on each side to the width the base span derives from the drawable
        // bounds; for example, a 28 px sticker with a 1 px margin reports 30.
        return super.getSize(paint, text, start, end, fm) + horizontalMargin * 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        // The default case bottom-aligns the sticker; for example, bottom 120 and a drawable
        // bottom of 28 give 92.
        var transY = bottom - stickerDrawable.bounds.bottom
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // In the baseline case the sticker's bottom lands at baseline plus descent; for
            // example, y 100, bounds bottom 28 and descent 8 give 100 - 28 + 8 = 80, so the image
            // spans 80 to 108.
            transY = y - stickerDrawable.bounds.bottom
            transY += paint.fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // In the centre case the sticker is centred in the line box; for example, top 60,
            // bottom 120 and height 28 give 60 + 30 - 14 = 76.
            transY = top + (bottom - top) / 2 - stickerDrawable.bounds.height() / 2
        }
        // The x shift by one margin matches the extra width added in getSize.
        canvas.translate(x + horizontalMargin, transY.toFloat())
        stickerDrawable.draw(canvas)
        canvas.restore()
    }

    override val priority: Int = 9

    override fun toString(): String {
        return "StickerImageSpan{" +
                "stickerId=" + stickerId +
                ", source='" + url + '\'' +
                '}'
    }

    /**
     * A shallow clone shares context, url and the same drawable with the original.
     */
    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    private companion object {
        private const val TAG = "StickerImageSpan"
    }

    override fun cloneSpan(): Any = clone()
}
