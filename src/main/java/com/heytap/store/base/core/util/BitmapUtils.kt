/*
 * Converts and inspects bitmaps: it blurs a downscaled copy with RenderScript, renders drawables
 * into bitmaps, estimates whether an image is mostly dark, writes bitmaps into a cache
 * subdirectory and decodes Base64 image strings. Each method stands alone, and the methods share
 * only the directory-name constant. Failures return null, except isDark, which falls back to true.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Base64
import com.heytap.store.platform.tools.LogUtils
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * Subdirectory of the app cache dir that saveBitmap2Disk writes into; saving twice with the
     * same file name overwrites the same file, because FileOutputStream truncates it.
     */
    private const val SHARED_IMAGE_DIR = "shared"

    /**
     * 用于模糊一个bitmap对象
     *
     * @param bitmap    传入的原图对象
     * @param context   上下文
     * @param scaleSize 对原图进行缩放的比例
     * @param radius    模糊半径(0-25)
     * @return 模糊后的bitmap对象, 失败则返回null
     */
    fun blurBitMap(
        bitmap: Bitmap, context: Context?, scaleSize: Int, radius: Float
    ): Bitmap? {
        // Scaling happens before blurring, so a 1080x1920 bitmap with scaleSize 4 is blurred at
        // 270x480 and the result stays that small; scaleSize 0 makes the integer division throw,
        // and the catch returns null.
        val newBitmap: Bitmap = try {
            val csb = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width / scaleSize,
                bitmap.height / scaleSize,
                false
            )
            val renderScript = RenderScript.create(context)
            val blurResult = Bitmap.createBitmap(csb.width, csb.height, Bitmap.Config.ARGB_8888)
            val allIn = Allocation.createFromBitmap(renderScript, csb)
            val allOut = Allocation.createFromBitmap(renderScript, blurResult)
            // U8_4 matches the ARGB_8888 layout of both allocations; a radius the intrinsic
            // rejects makes setRadius throw, so the method returns null.
            val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blur.setRadius(radius)
            blur.setInput(allIn)
            blur.forEach(allOut)
            allOut.copyTo(blurResult)
            // createScaledBitmap can return the source itself when the size is unchanged, as with
            // scaleSize 1, so only a separate copy is recycled and the caller's bitmap stays
            // usable.
            if (csb !== bitmap) csb.recycle()
            renderScript.destroy()
            blurResult
        } catch (e: Exception) {
            return null
        }
        return newBitmap
    }

    /**
     * drawable转bitmap
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // A drawable without an intrinsic size reports -1, which yields null.
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        if (w <= 0 || h <= 0) return null
        // Translucent drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565, which takes
        // two bytes per pixel.
        val bitmap = Bitmap.createBitmap(w, h,
             if (drawable.opacity != PixelFormat.OPAQUE)
                 Bitmap.Config.ARGB_8888
             else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)

        // Bounds must match the bitmap before drawing; otherwise the drawable paints at whatever
        // bounds it already had.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 判断图片是否是深色
     */
    fun isDark(bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            return true // 如果图片为空，也返回true
        } else {
            try {
                // Dark means at least 45% of pixels have weighted luminance 0.299R+0.587G+0.114B
                // below 150, so a 100x100 image needs 4500 dark pixels.
                val threshold = bitmap.width * bitmap.height * 0.45f
                // Reads all pixels at once as one int each, so memory grows with the image area.
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                var darkPixels = 0
                for (i in 0..<pixels.lastIndex) {
                    val color = pixels[i]
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    val luminance = 0.299 * r + 0.0 + 0.587 * g + 0.0 + 0.114 * b + 0.0
                    if (luminance < 150) {
                        darkPixels++
                    }
                }
                return darkPixels >= threshold
            } catch (e: Exception) {
                // Any exception while reading pixels gives the same answer as a null bitmap.
                return true
            }
        }
    }

    /**
     * Compresses at quality 100 into cacheDir/shared/fileName, creating the directory and file as
     * needed, and returns that file, or logs the error and returns null.
     */
    fun saveBitmap2Disk(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        imageFormat: Bitmap.CompressFormat
    ): File? {
        return try {
            val fileParent = File(context.cacheDir, SHARED_IMAGE_DIR)
            if (!fileParent.exists()) fileParent.mkdirs()
            val file = File(fileParent, fileName)
            if (!file.exists()) file.createNewFile()
            val fileOs = FileOutputStream(file)
            bitmap.compress(imageFormat, 100, fileOs)
            fileOs.flush()
            fileOs.close()
            file
        } catch (e: Exception) {
            LogUtils.e(e.message ?: "")
            null
        }
    }

    /**
     * Accepts raw Base64 or a prefixed form such as "data:image/png;base64,..." where only the
     * part after the comma is decoded; null is treated as an empty string.
     */
    fun stringToBitmap(imageStr: String?): Bitmap? {
        return try {
            var realImageStr = imageStr ?: ""
            if (!TextUtils.isEmpty(imageStr) && realImageStr.contains(",")) {
                // The comma search starts at index 1, so for ",abc" indexOf returns -1 and
                // substring(0) keeps the whole string.
                realImageStr = realImageStr.substring(realImageStr.indexOf(",", 1) + 1)
            }
            // Invalid Base64 makes decode throw, which is logged and turned into null; bytes that
            // are not an image make decodeByteArray return null.
            val bitmapArray: ByteArray = Base64.decode(realImageStr, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            LogUtils.e(e.message ?: "")
            null
        }
    }
}
