/*
 * Draws a localized placeholder string where a sticker would appear in text, keeping the sticker
 * id and url only for toString. getSize reserves the text width plus one margin for each side with
 * neighbouring text, and draw shifts right by that margin only when text precedes it.
 */
package com.oplus.community.sticker.style

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.oplus.community.resources.R

/**
 * Draws a text placeholder in place of a sticker image embedded in text.
 */
class StickerPlaceholderSpan(context:Context, val stickerId:Long, val url:String): ReplacementSpan() {
    private val mPlaceholderText = context.getString(R.string.nova_community_image_sticker_placeholder)
    private val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.dp_1)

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
        canvas.drawText(mPlaceholderText,
            x + if(start>0)marginHorizontal else 0,
            y.toFloat(),
            paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        var mHInt = 0
        if(start>0){
            mHInt++
        }
        if(end < (text?.length ?: 0)){
            mHInt++
        }
        // Example: a span in mid-text gets the text width plus two margins; a span at the very
        // start gets only the trailing margin.
        return paint.measureText(mPlaceholderText).toInt() + (mHInt * marginHorizontal)
    }

    override fun toString(): String {
        return "StickerPlaceholderSpan{stickerId=${stickerId}, source='${url}'}"
    }

    companion object {
        private const val TAG = "StickerPlaceholderSpan"
    }
}
