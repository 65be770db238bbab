/*
 * Defines an abstract image compressor on top of the generic Compressor, binding its type
 * parameters to image-specific info, options and builder types. createTask wraps a source Uri and
 * the caller's options lambda in an ImageTask, which supplies a fresh builder and loads media info
 * on the IO dispatcher. executeTask switches to the main dispatcher to signal that the task has
 * started and then reports success; any thrown error is logged, passed to the task and returned as
 * a failure. Options are assembled through a small DSL whose result checks quality when it is
 * built.
 */
package com.oplus.microfiche.compressor.engine.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.microfiche.compressor.Compressor
import com.oplus.microfiche.compressor.MediaInfo
import com.oplus.microfiche.compressor.Options
import com.oplus.microfiche.compressor.Task
import com.oplus.microfiche.compressor.engine.loadExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ImageCompressor(
    predicate: ((
        ImageCompressor.ImageInfo,
        Task<ImageCompressor.ImageOptions, ImageCompressor.ImageInfo, ImageCompressor.ImageOptions.Builder>
    ) -> Boolean)? = null
) : Compressor<ImageCompressor.ImageOptions, ImageCompressor.ImageInfo, ImageCompressor.ImageOptions.Builder>(predicate) {

    override suspend fun executeTask(
        task: Task<ImageOptions, ImageInfo, ImageOptions.Builder>, options: ImageOptions
    ): Result<Unit> {
        try {
            // Start listeners are notified on the main dispatcher, and executeTask resumes only
            // after that block finishes.
            withContext(Dispatchers.Main) {
                task.notifyStart()
            }
            return Result.success(Unit)
        } catch (e: Throwable) {
            // Any throwable from the start notification is logged, forwarded to notifyError and
            // returned as a failed Result rather than rethrown.
            LogUtils.e(TAG, "Execute task error.", e)
            task.notifyError(e)
            return Result.failure(e)
        }
    }

    override fun createTask(
        source: Uri,
        optionsBuilder: (builder: ImageOptions.Builder, srcMediaInfo: ImageInfo) -> Unit
    ): Task<ImageOptions, ImageInfo, ImageOptions.Builder> = ImageTask(source, optionsBuilder)

    data class ImageInfo(
        override val length: Long,
        override val date: String?,
        override val mimeType: String?,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoRotation: Int,
        val exif: ExifInterface,
    ) : MediaInfo()

    data class ImageOptions(
        val format: Bitmap.CompressFormat,
        val outWidth: Int,
        val outHeight: Int,
        val quality: Int,
    ) : Options() {
        init {
            // The check runs on every construction, so build() with quality set to 101 throws
            // IllegalArgumentException.
            require(quality in 0..100) { "quality must be 0..100" }
        }

        @ImageOptionsMarker
        class Builder : Options.Builder<ImageOptions>() {
            @ImageOptionsMarker
            data class Resolution(
                // Int.MIN_VALUE marks a dimension that was not set.
                var width: Int = Int.MIN_VALUE,
                var height: Int = Int.MIN_VALUE,
            )

            /**
             * Each builder has one Resolution, and every resolution() call mutates this same
             * instance.
             */
            private val mResolution = Resolution()

            var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            var quality: Int = 90

            /**
             * The dimensions are copied unchanged, so an unset one reaches ImageOptions as
             * Int.MIN_VALUE.
             */
            override fun build(): ImageOptions = ImageOptions(
                format = format,
                outWidth = mResolution.width,
                outHeight = mResolution.height,
                quality = quality,
            )

            /**
             * Calls accumulate: resolution { width = 1080 } followed by resolution { height = 720
             * } yields 1080 by 720.
             */
            fun resolution(initResolution: Resolution.() -> Unit) = mResolution.initResolution()
        }
    }

    class ImageTask(
        source: Uri,
        optionsBuilder: (builder: ImageOptions.Builder, srcMediaInfo: ImageInfo) -> Unit,
    ) : Task<ImageOptions, ImageInfo, ImageOptions.Builder>(source, optionsBuilder) {
        /**
         * Each task gets a new builder that starts at JPEG with quality 90.
         */
        override fun optionsBuilder(): ImageOptions.Builder {
            return ImageOptions.Builder()
        }

        override suspend fun loadMediaInfo(): ImageInfo? {
            // EXIF loading runs on the IO dispatcher, and the block's final null becomes the
            // method's result.
            return withContext(Dispatchers.IO) {
                loadExifInterface(BaseApp.instance.realApplication, source)
                null
            }
        }
    }

    private companion object {
        private const val TAG = "MC-ImageCompressor"
    }
}
