/*
 * Produces small bitmaps for header backgrounds. blurBitMap shrinks and blurs a source image.
 * convertBitmap reduces the result to a 1x2 bitmap holding the top-left and bottom-left pixels.
 * createTwoToneBackgroundBitmap builds a fixed 1x2 bitmap when there is no image.
 */
package com.heytap.store.businessbase.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

/**
 * Backgrounds of the RN home page's pull-to-refresh header (HomeNativeModule): a blurred sample of
 * the page's top image, or a plain two-tone background.
 */
object BitmapUtils {

    /** Scales [bitmap] by [scale] (0.2 = a fifth) and blurs it with [radius] (0-25); null when it fails. */
    fun blurBitMap(bitmap: Bitmap, context: Context?, scale: Float, radius: Float): Bitmap? {
        // Keeps the size at least 1, since createScaledBitmap rejects zero: a 3x3 bitmap at scale
        // 0.2 gives 0 and is raised to 1x1.
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, false)
        return com.heytap.store.base.core.util.BitmapUtils.blurBitMap(scaled, context, 1, radius)
    }

    fun isDark(bitmap: Bitmap?): Boolean = com.heytap.store.base.core.util.BitmapUtils.isDark(bitmap)

    /** The header background from the blurred sample: its top row stretched over a 1x2 bitmap (null gives the light one). */
    fun convertBitmap(bitmap: Bitmap?): Bitmap {
        if (bitmap == null) return createTwoToneBackgroundBitmap(false)
        val result = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888)
        result.setPixel(0, 0, bitmap.getPixel(0, 0))
        // Reads the bottom of the first column, so a sample one pixel high gives the same colour
        // twice.
        result.setPixel(0, 1, bitmap.getPixel(0, bitmap.height - 1))
        return result
    }

    /** Two tones, top and bottom: dark ones behind white hint text ([dark] = true), light ones otherwise. */
    fun createTwoToneBackgroundBitmap(dark: Boolean): Bitmap {
        val result = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(if (dark) Color.BLACK else Color.WHITE)
        // The canvas has filled both pixels; this overwrites the bottom one with the second tone.
        result.setPixel(0, 1, if (dark) Color.DKGRAY else Color.parseColor("#F5F5F5"))
        return result
    }
}
