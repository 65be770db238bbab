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
import java.lang.ref.WeakReference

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
    private var mTextView: TextView? = null
        private val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.dp_1)

    /**
     * Held strongly by mDrawable, so the loaded drawable stays alive for the span's lifetime;
     * always read it through stickerDrawable.
     */
    private val mDrawable = newStickerImageSpanDrawable(context)
    private var mDrawableRef = WeakReference(mDrawable)

    private fun newStickerImageSpanDrawable(context: Context): StickerImageSpanDrawable {
        return StickerImageSpanDrawable(
            url,
            ColorDrawable(context.getColor(R.color.image_placeholder_color)),
            context.dp2px(28f)
        )
    }

    fun attachToView(textView: TextView) {
        mTextView = textView
        stickerDrawable.attachToView(textView)
    }

    override fun getDrawable(): Drawable {
        return stickerDrawable
    }

    /**
     * Adds one horizontal margin on each side, e.g. a 28px-wide sticker with a 1dp margin at
     * density 2 reserves 32px.
     */
    @Suppress("DEPRECATION")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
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
        // Default bottom alignment puts the drawable's bottom edge on the line bottom.
        var transY = bottom - stickerDrawable.bounds.bottom
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Baseline alignment is shifted down by the font descent, so the sticker sits lower
            // than the plain baseline.
            transY = y - stickerDrawable.bounds.bottom
            transY += paint.fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = top + (bottom - top) / 2 - stickerDrawable.bounds.height() / 2
        }
        // Moves right by horizontalMargin so the drawing is centred in the width that getSize
        // reserved.
        canvas.translate(x + horizontalMargin, transY.toFloat())
        stickerDrawable.draw(canvas)
        canvas.restore()
    }

    override val priority: Int = 9

    // The drawable is kept alive by mDrawable; recreate it (and re-attach to the view) if the reference is ever empty
    val stickerDrawable: StickerImageSpanDrawable
        get() {
            var drawable = mDrawableRef.get()
            if (drawable == null) {
                drawable = newStickerImageSpanDrawable(context)
                mDrawableRef = WeakReference(drawable)
                // A recreated drawable is not attached yet; it is re-attached only if attachToView
                // was called earlier.
                mTextView?.let { textView ->
                    drawable.attachToView(textView)
                }
            }
            return drawable
        }

    override fun toString(): String {
        return "StickerImageSpan{" +
                "stickerId=" + stickerId +
                ", source='" + url + '\'' +
                '}'
    }

    /**
     * A shallow clone shares context, url and the same weak drawable reference with the original.
     */
    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    private companion object {
        private const val TAG = "StickerImageSpan"
    }

    override fun cloneSpan(): Any = clone()
}
