/*
 * Compresses a video with Media3 Transformer in two stages. A VideoTask first reads the source's
 * metadata on the IO dispatcher into a VideoInfo. A VideoOptions.Builder then produces
 * VideoOptions, where Int.MIN_VALUE in a numeric field means the setting was never given.
 * executeTask switches to the main thread and turns those options into an EditedMediaItem and a
 * Transformer set to H.264/AAC output. It then passes both, with the task, to observeCallback.
 */
package com.oplus.microfiche.compressor.engine.video

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.media3.common.C.TIME_UNSET
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.LanczosResample
import androidx.media3.effect.Presentation
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.microfiche.compressor.Compressor
import com.oplus.microfiche.compressor.MediaInfo
import com.oplus.microfiche.compressor.Options
import com.oplus.microfiche.compressor.Task
import com.oplus.microfiche.compressor.engine.extractVideoInfo
import com.oplus.microfiche.compressor.engine.observeCallback
import com.oplus.microfiche.internal.MicroficheApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class VideoCompressor(
    predicate: (
        (
            VideoInfo,
            Task<VideoOptions, VideoInfo, VideoOptions.Builder>
        ) -> Boolean
    )? = null
) : Compressor<
    VideoOptions,
    VideoInfo,
    VideoOptions.Builder
>(predicate) {
    private companion object {
        private const val TAG = "MC-VideoCompressor"
    }

    class VideoTask(
        source: Uri,
        optionsBuilder: (VideoOptions.Builder, VideoInfo) -> Unit
    ) : Task<VideoOptions, VideoInfo, VideoOptions.Builder>(source, optionsBuilder) {

        override fun optionsBuilder() = VideoOptions.Builder()

        /**
         * Returns null, not throwing, when the retriever cannot open or read the source, and logs
         * the error. The retriever is released on both paths.
         */
        override suspend fun loadMediaInfo(): VideoInfo? {
            return withContext(Dispatchers.IO) {
                val mmr = MediaMetadataRetriever()
                try {
                    val context = BaseApp.getInstance().realApplication
                    mmr.setDataSource(context, source)
                    // Listeners are notified only when extraction succeeds, so a failed load
                    // produces no media-info callback.
                    return@withContext extractVideoInfo(mmr, source)
                        .also { notifyMediaInfoLoaded(it) }
                } catch (e: Exception) {
                    // 发生异常时返回 null
                    LogUtils.e(TAG, "Retriever media metadata error.", e)
                    null
                } finally {
                    // Wrapped in runCatching so that a failing release cannot replace the returned
                    // VideoInfo or the null.
                    runCatching { mmr.release() }
                }
            }
        }
    }

    data class VideoInfo(
        override val length: Long,
        override val date: String?,
        override val mimeType: String?,
        val title: String?,
        val duration: Long,
        val hasAudio: Boolean,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoRotation: Int,
        val bitrate: Int,
        val frameRate: Float
    ) : MediaInfo()

    data class VideoOptions(
        val outWidth: Int,
        val outHeight: Int,
        val bitrate: Int,
        val frameRate: Int,
        val deleteAudio: Boolean
    ) : Options() {
        @VideoOptionsMarker
        class Builder : Options.Builder<VideoOptions>() {
            @VideoOptionsMarker
            data class Resolution(var width: Int = Int.MIN_VALUE, var height: Int = Int.MIN_VALUE)

            private val mResolution = Resolution()
            /**
             * Int.MIN_VALUE leaves bitrate and frame rate to Media3's defaults. executeTask and
             * createTransformer apply them only when changed.
             */
            var bitrate: Int = Int.MIN_VALUE
            var frameRate: Int = Int.MIN_VALUE
            var deleteAudio: Boolean = false

            override fun build() = VideoOptions(
                mResolution.width,
                mResolution.height,
                bitrate,
                frameRate,
                deleteAudio
            )

            /**
             * Edits one shared Resolution, so repeated calls add up. A later call overwrites only
             * the fields it sets.
             */
            fun resolution(initResolution: Resolution.() -> Unit) {
                mResolution.initResolution()
            }
        }
    }

    @OptIn(UnstableApi::class)
    override suspend fun executeTask(
        task: Task<VideoOptions, VideoInfo, VideoOptions.Builder>,
        options: VideoOptions
    ): Result<Unit> {
        // Any Throwable from building the item or starting the transformer is logged, sent to
        // notifyError and returned as a failure. Success means only that observeCallback returned
        // without throwing.
        return try {
            // Uses the main thread, which has a Looper, because a Media3 Transformer is built and
            // driven on a looper thread.
            withContext(Dispatchers.Main) {
                task.notifyStart()
                // 构建媒体项
                val mediaItem = MediaItem.fromUri(task.source)
                val editedMediaItem = EditedMediaItem.Builder(mediaItem).apply {
                    // 设置帧率
                    if (options.frameRate != Int.MIN_VALUE) {
                        setFrameRate(options.frameRate)
                    }
                    // 移除音轨
                    if (options.deleteAudio) {
                        setRemoveAudio(true)
                    }
                    // 构建视频特效
                    createVideoEffects(options)?.let {
                        // The first list is for audio processors and stays empty. Only video
                        // effects are applied.
                        setEffects(Effects(emptyList(), it))
                    }
                }.build()
                // 异步执行任务
                observeCallback(createTransformer(options), this, editedMediaItem, task)
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            LogUtils.e(TAG, "Execute task error.", throwable)
            task.notifyError(throwable)
            Result.failure(throwable)
        }
    }

    @OptIn(UnstableApi::class)
    @VisibleForTesting
    internal fun createTransformer(options: VideoOptions): Transformer {
        val context = MicroficheApp
        return Transformer.Builder(context.applicationContext).apply {
            setVideoMimeType(MimeTypes.VIDEO_H264)
            setAudioMimeType(MimeTypes.AUDIO_AAC)
            // A custom encoder factory is set only when a bitrate was requested. Otherwise the
            // default factory picks the bitrate.
            if (options.bitrate != Int.MIN_VALUE) {
                // 创建自定义 EncoderFactory
                val videoEncoderSettings = VideoEncoderSettings.Builder()
                    .setBitrate(options.bitrate)
                    .build()
                val encoderFactory = DefaultEncoderFactory
                    .Builder(context.applicationContext)
                    .setRequestedVideoEncoderSettings(videoEncoderSettings)
                    .build()
                setEncoderFactory(encoderFactory)
            }
            // TIME_UNSET removes the limit on the delay between muxer samples.
            setMaxDelayBetweenMuxerSamplesMs(TIME_UNSET)
        }.build()
    }

    @OptIn(UnstableApi::class)
    @VisibleForTesting
    internal fun createVideoEffects(options: VideoOptions): List<Effect>? {
        // When both sizes are set, the frame is scaled to fit and then stretched to the exact
        // size. For example, 1920x1080 with 640x640 is fitted to 640x360, then stretched to
        // 640x640.
        return if (options.outWidth != Int.MIN_VALUE &&
            options.outHeight != Int.MIN_VALUE
        ) {
            val resample = LanczosResample.scaleToFit(options.outWidth, options.outHeight)
            val present = Presentation.createForWidthAndHeight(
                options.outWidth,
                options.outHeight,
                Presentation.LAYOUT_STRETCH_TO_FIT
            )
            listOf(resample, present)
        } else if (options.outHeight != Int.MIN_VALUE) {
            // When only height is set, the 10_000 width bound lets height govern. For example,
            // 1920x1080 with height 720 becomes 1280x720. A width set on its own gets no effects,
            // so the result is null.
            val resample = LanczosResample.scaleToFit(10_000, options.outHeight)
            val present = Presentation.createForHeight(options.outHeight)
            listOf(resample, present)
        } else null
    }

    // Supplies the VideoTask whose loadMediaInfo uses the retriever path above.
    override fun createTask(
        source: Uri,
        optionsBuilder: (VideoOptions.Builder, VideoInfo) -> Unit
    ) = VideoTask(source, optionsBuilder)
}
