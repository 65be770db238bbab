/*
 * Scales the red, green and blue channels of a Glide bitmap by a constant factor and leaves alpha
 * unchanged. transform passes the input to changeImageBrightness, which fills the shared array,
 * loads it into the color matrix and paint, and draws the source onto a new ARGB_8888 bitmap.
 * equals, hashCode and the disk cache key depend only on brightness, so equal factors share cache
 * entries.
 */
package com.oplus.community.common.ui.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import com.oplus.community.logger.LogUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

class BrightnessTransformation(
    private val brightness: Float = 1.0f
) : BitmapTransformation() {
    private val mPaint = Paint()
    /**
     * Holds the 4x5 color matrix in row-major order; it is reused and overwritten on every call.
     */
    private val m = FloatArray(20)
    private val mColorMatrix = ColorMatrix()

    companion object {
        private const val ID = "com.oplus.community.common.ui.glide.BrightnessTransformation"
        private const val TAG = "BrightnessTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    // Fills the color matrix so that R, G and B are scaled by the factor and alpha is kept.
    private fun brightness(brightness: Float) {
        m[0] = brightness
        m[1] = 0f
        m[2] = 0f
        m[3] = 0f
        m[4] = 0f
        m[5] = 0f
        m[6] = brightness
        m[7] = 0f
        m[8] = 0f
        m[9] = 0f
        m[10] = 0f
        m[11] = 0f
        m[12] = brightness
        m[13] = 0f
        m[14] = 0f
        m[15] = 0f
        m[16] = 0f
        m[17] = 0f
        m[18] = 1f
        m[19] = 0f
    }


    private fun changeImageBrightness(sourceBitmap: Bitmap, brightness: Float): Bitmap {
        // A factor of exactly 1 leaves colors unchanged, so nothing is allocated. For a factor of
        // 0.5, red 200 becomes 100; channels above 255 are clamped.
        if (brightness == 1f) {
            return sourceBitmap
        }
        try {
            brightness(brightness)
            mColorMatrix.set(m)
            mPaint.setColorFilter(ColorMatrixColorFilter(mColorMatrix))
            // The output has the same size as the source.
            val rotatedBitmap = Bitmap.createBitmap(
                sourceBitmap.width,
                sourceBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            try {
                Canvas(rotatedBitmap).drawBitmap(sourceBitmap, 0f, 0f, mPaint)
                return  rotatedBitmap
            } catch (e: Exception) {
                LogUtils.e(TAG, "Exception when trying to orient image", e)
                return  rotatedBitmap
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Exception when trying to orient image", e)
        }
        // Reached when the outer block throws, for example during allocation, and the source is
        // returned unchanged.
        return sourceBitmap
    }

    override fun equals(other: Any?): Boolean {
        // Only the factor is compared, so any two instances with the same brightness are equal.
        return (other as? BrightnessTransformation)?.brightness == brightness
    }

    override fun hashCode(): Int {
        // Combines a fixed constant with the brightness hash, so equal factors hash the same, as
        // equals requires.
        return Util.hashCode(
            -2065048815,
            Util.hashCode(brightness)
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return changeImageBrightness(toTransform, brightness)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Appends the four bytes of the float after the ID, so 0.5f and 0.6f produce different
        // disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(brightness).array())
    }
}
