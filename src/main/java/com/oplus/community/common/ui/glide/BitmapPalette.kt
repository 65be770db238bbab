/*
 * averageColor crops the bitmap to the requested area, scales the crop to one filtered pixel and
 * returns it as an ARGB int.
 */
package com.oplus.community.common.ui.glide

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The colour of a loaded image (or of one area of it), for views that tint themselves after it.
 */
object BitmapPalette {

    interface CallBack {
        fun onPaletteLoaded(color: Int)
    }

    /** The average colour of [rect] of the bitmap (the whole bitmap when null or outside it). */
    fun averageColor(bitmap: Bitmap, rect: Rect?): Int {
        val area = Rect(0, 0, bitmap.width, bitmap.height)
        // intersect clips area to rect: a 100x50 bitmap with rect (80,40,200,90) gives a 20x10
        // area at (80,40); a rect that misses the bitmap leaves the whole bitmap.
        if (rect != null && !area.intersect(rect)) area.set(0, 0, bitmap.width, bitmap.height)
        val part = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height())
        return Bitmap.createScaledBitmap(part, 1, 1, true).getPixel(0, 0)
    }
}
