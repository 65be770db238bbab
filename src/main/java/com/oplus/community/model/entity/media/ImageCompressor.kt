/*
 * The chained setters store the source, output place, conditions, plugins and size rule on this
 * instance. launch then reads the image's type and bounds on the IO dispatcher. If any Condition
 * refuses, the bytes are copied. Otherwise the image is decoded with a power-of-two sample size,
 * scaled, drawn on by each Plugin in the order added, and encoded.
 */
package com.oplus.community.model.entity.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.oplus.community.common.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

/**
 * Makes the copy of a picked image that is uploaded: [load] the image, write it to [outDirectory]/[outName]
 * scaled by the [sizeCalculate] rule and with the [addPlugin] drawings, unless a [addCondition] keeps the
 * original bytes (a GIF; or a motion photo when the motion photo is to be kept, as re-encoding would drop its video).
 */
class ImageCompressor private constructor(private val context: Context, private val keepMotionPhoto: Boolean) {

    /**
     * width and height are the source bounds on the copy path and the final bitmap's size
     * otherwise; isMotionPhoto can be true only on the copy path.
     */
    class Result(val file: File, val width: Int, val height: Int, val extension: String, val isMotionPhoto: Boolean)

    /** True when the image is to be compressed, false when its bytes are copied unchanged. */
    fun interface Condition {
        fun shouldCompress(mimeType: String?, keepMotionPhoto: Boolean): Boolean
    }

    fun interface Plugin {
        fun draw(canvas: Canvas, width: Int, height: Int)
    }

    /** The largest side an image keeps, in pixels. */
    fun interface SizeCalculator {
        fun maxSide(width: Int, height: Int): Int
    }

    /** Photos are compressed; GIFs, and JPEGs kept as motion photos, are copied. */
    class TakeByPhoneCondition : Condition {
        /**
         * Decides by mime type alone. With keepMotionPhoto, every JPEG is copied whether or not it
         * holds a video, and a null type is compressed.
         */
        override fun shouldCompress(mimeType: String?, keepMotionPhoto: Boolean): Boolean =
            mimeType != "image/gif" && !(keepMotionPhoto && mimeType == "image/jpeg")
    }

    /** The signed-in user's name in the lower right corner. */
    class NameWaterMaskPlugin : Plugin {
        override fun draw(canvas: Canvas, width: Int, height: Int) {
            // Nothing is drawn when no user is signed in or the user has no nickname.
            val name = BaseApp.instance.loginUser?.nickname ?: return
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                alpha = 200
                // A 4096 px long side gives 102.4 px text, and the same value is used as the
                // margin from the right and bottom edges.
                textSize = max(width, height) / 40f
                setShadowLayer(2f, 1f, 1f, Color.BLACK)
            }
            val margin = paint.textSize
            canvas.drawText("@$name", width - paint.measureText("@$name") - margin, height - margin, paint)
        }
    }

    /** Sides up to 4096 px stay; larger images are scaled down to it. */
    class CommunitySizeCalculator : SizeCalculator {
        override fun maxSide(width: Int, height: Int): Int = 4096
    }

    private var uri: Uri? = null
    private var outDir: File? = null
    private var outName: String? = null
    private val conditions = mutableListOf<Condition>()
    private val plugins = mutableListOf<Plugin>()
    private var sizeCalculator: SizeCalculator = CommunitySizeCalculator()

    /**
     * Each setter returns this instance for chaining. Later calls replace the uri, folder, name
     * and size rule, while conditions and plugins accumulate.
     */
    fun load(uri: Uri) = apply { this.uri = uri }
    fun outDirectory(dir: File) = apply { outDir = dir }
    fun outName(name: String) = apply { outName = name }
    fun addCondition(condition: Condition) = apply { conditions += condition }
    fun addPlugin(plugin: Plugin) = apply { plugins += plugin }
    fun sizeCalculate(calculator: SizeCalculator) = apply { sizeCalculator = calculator }

    /** The written file, or null when the image can't be read or written. */
    suspend fun launch(): Result? = withContext(Dispatchers.IO) {
        val source = uri ?: return@withContext null
        val dir = outDir ?: context.cacheDir
        val resolver = context.contentResolver
        val mimeType = resolver.getType(source)
            ?: BitmapFactory.Options().also { o -> o.inJustDecodeBounds = true
                // When the resolver has no type, a bounds-only decode of the header supplies
                // outMimeType, which can still be null.
                resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, o) } }.outMimeType
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The trailing Unit keeps the block's result non-null, so this returns null only when the
        // stream can't be opened.
        resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit } ?: return@withContext null
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext null
        // For example, image/webp gives webp; a null type, or one without a slash, gives jpeg.
        val extension = mimeType?.substringAfter('/', "jpeg") ?: "jpeg"
        dir.mkdirs()
        // One refusing condition is enough to copy; with no conditions, every image is re-encoded.
        if (conditions.any { !it.shouldCompress(mimeType, keepMotionPhoto) }) {
            val file = File(dir, "${outName ?: System.currentTimeMillis()}.$extension")
            resolver.openInputStream(source)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@withContext null
            return@withContext Result(file, bounds.outWidth, bounds.outHeight, extension, keepMotionPhoto && mimeType == "image/jpeg")
        }
        val maxSide = sizeCalculator.maxSide(bounds.outWidth, bounds.outHeight)
        var sample = 1
        // Doubles sample while the halved long side still reaches maxSide. For 10000 x 6000 with
        // 4096, it stops at 2 because 10000 / 4 is 2500, so about 5000 x 3000 is decoded. A scale
        // of 0.8192 then gives 4096 x 2457.
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val decoded = resolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample; inMutable = true })
        } ?: return@withContext null
        val scale = minOf(1f, maxSide.toFloat() / max(decoded.width, decoded.height))
        val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true) else decoded
        // Plugins draw through a Canvas, which needs a mutable bitmap, so an immutable one is
        // copied first.
        val canvasBitmap = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        plugins.forEach { it.draw(Canvas(canvasBitmap), canvasBitmap.width, canvasBitmap.height) }
        // Only PNG keeps its format; every other compressed type is written as JPEG at quality 90.
        val png = mimeType == "image/png"
        val outExtension = if (png) "png" else "jpeg"
        val file = File(dir, "${outName ?: System.currentTimeMillis()}.$outExtension")
        file.outputStream().use { canvasBitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it) }
        Result(file, canvasBitmap.width, canvasBitmap.height, outExtension, false)
    }

    companion object {
        /**
         * Keeps the application context, never the one passed in.
         */
        fun with(context: Context, keepMotionPhoto: Boolean = false) = ImageCompressor(context.applicationContext, keepMotionPhoto)
    }
}
