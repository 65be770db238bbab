/*
 * Provides helpers that copy a stream to a file, check a video file by opening it with
 * MediaReader, and transcode a cached video with SimpleTranscoder. convertVideo uses the video
 * track's HDR flag and the crop, HDR and watermark data in VideoCacheInfo to decide whether
 * conversion is needed. It then builds a TrackConfig for each audio, video or null track, runs the
 * transcoder on its own HandlerThread and blocks the caller for up to five seconds on a latch. On
 * success it deletes the input file and returns a stream over the "_output" file; every other
 * outcome returns null.
 */
package com.oplus.gallery.olive_decoder_android

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import com.oplus.mmediakit.transcoder.export.SimpleTranscoder
import com.oplus.mmediakit.transcoder.export.SyncTranscodeListener
import com.oplus.mmediakit.transcoder.export.TrackConfig
import com.oplus.mmediakit.transcoder.internal.io.MediaReader
import com.oplus.mmediakit.transcoder.internal.utils.TrackUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

internal object VideoFileUtil {
    private const val TAG = "OLiveVideoTranscode"

    @JvmStatic
    fun saveStreamToFile(videoStream: InputStream, targetFile: File): Boolean {
        // A failure while creating the folder or file, or a target that already exists, returns
        // false before the stream is read or closed.
        try {
            val parentDir = targetFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                targetFile.parentFile?.mkdirs()
            }
            if (targetFile.createNewFile() == false) {
                Log.e(TAG, "[saveToFile] create new file failed")
                return false
            }
        } catch (e: Throwable) {
            Log.e(TAG, "[saveToFile] saveToFile failed")
            return false
        }
        return try {
            // use closes both the input and the output even when an exception is thrown, and
            // copyTo returns the number of bytes copied.
            val nWriteSize = videoStream.use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // An empty source copies 0 bytes and counts as failure, although the empty file stays
            // on disk.
            nWriteSize > 0
        } catch (e: Throwable) {
            Log.e(TAG, "[saveToFile] saveToFile failed")
            false
        }
    }

    @JvmStatic
    fun isVideoFileValid(context: Context, path: String): Boolean {
        val file = File(path)
        // Missing or zero-length files are rejected before MediaReader opens them.
        return if (!file.exists() || file.length() == 0L) {
            false
        } else {
            val reader = MediaReader(context, Uri.fromFile(file))
            reader.extractor.trackCount != 0
        }
    }

    fun convertVideo(videoCacheInfo: VideoCacheInfo, forceTranscode: Boolean): InputStream? {
        val file = File(videoCacheInfo.filePath)
        if (!file.exists() || file.length() == 0L || !file.isFile) {
            Log.e(TAG, "[convertVideo] original file is not a google video file")
            return null
        }
        val mediaReader = MediaReader(videoCacheInfo.context, Uri.fromFile(File(videoCacheInfo.filePath)))
        val outputPath = videoCacheInfo.filePath + "_output"
        // 以最后一条视频轨道的格式为准
        var isHdrVideo = false
        // Non-video tracks leave the flag unchanged. For example, an SDR video track followed by
        // an HDR video track ends with isHdrVideo true.
        for (index in 0 until mediaReader.getTrackCount()) {
            val format = mediaReader.getTrackFormat(index)
            if (TrackUtils.isVideoTrack(format)) {
                isHdrVideo = TrackUtils.isHdr(format)
            }
        }
        // Without an EIS crop factor, conversion goes on only for an HDR video that is not forced
        // and has hdrTransformData. For example, null crop, HDR, force false and data present
        // makes all three clauses false and continues, while the same case with forceTranscode
        // true stops here. A non-null crop factor always continues.
        if (forceTranscode && isHdrVideo && videoCacheInfo.eisCropFactor == null ||
            !isHdrVideo && videoCacheInfo.eisCropFactor == null ||
            (!isHdrVideo || videoCacheInfo.hdrTransformData == null) && videoCacheInfo.eisCropFactor == null
        ) {
            Log.e(TAG, "[convertVideo] no need to convert live video")
            return null
        }

        // This is reached with a null factor only in the HDR case above. The value 0.0 then leaves
        // cropping disabled below.
        val cropFactor = videoCacheInfo.eisCropFactor ?: run {
            Log.e(TAG, "[configOutputVideoParams] eis crop factor is null")
            0.0f
        }
        // A second reader is opened just to read formats and rotation; mediaReader is the one
        // handed to the transcoder.
        val configReader = MediaReader(videoCacheInfo.context, Uri.fromFile(File(videoCacheInfo.filePath)))
        val rotation = configReader.rotation
        val trackConfigs = ArrayList<TrackConfig>()
        // Tracks that are neither null, audio nor video get no entry, so the list can be shorter
        // than the track count.
        for (index in 0 until configReader.extractor.trackCount) {
            val trackFormat = configReader.extractor.getTrackFormat(index)
            val trackConfig = TrackConfig()
            when {
                trackFormat == null -> {
                    trackConfig.enabled = false
                    trackConfigs.add(trackConfig)
                }

                TrackUtils.isAudioTrack(trackFormat) -> {
                    trackConfig.enabled = true
                    trackConfigs.add(trackConfig)
                }

                TrackUtils.isVideoTrack(trackFormat) -> {
                    val width = TrackUtils.getWidth(trackFormat)
                    val height = TrackUtils.getHeight(trackFormat)
                    val isHdr = TrackUtils.isHdr(trackFormat)
                    if (cropFactor > 0.0f) {
                        trackConfig.cropEnabled = true
                        trackConfig.cropFactor = cropFactor
                    }
                    trackConfig.enabled = true
                    trackConfig.hdrVideo = isHdr
                    // Forced transcoding never applies the HDR transform. Otherwise the transform
                    // stays enabled only when transform data was set, because the check below
                    // clears it when none was.
                    trackConfig.hdrTransformEnabled = !forceTranscode
                    if (isHdr && !forceTranscode) {
                        videoCacheInfo.hdrTransformData?.let { trackConfig.hdrTransformData = it }
                    }
                    if (trackConfig.hdrTransformData == null) {
                        trackConfig.hdrTransformEnabled = false
                    }
                    val watermarkRect = videoCacheInfo.watermarkInfo?.watermarkRect
                    if (watermarkRect != null && !watermarkRect.isEmpty && width != 0 && height != 0) {
                        // 旋转90/270度时宽高互换
                        val size = if (rotation != 90 && rotation != 270) {
                            Size(width, height)
                        } else {
                            Size(height, width)
                        }
                        trackConfig.watermarkEnabled = true
                        // 水印区域换算为相对尺寸
                        val relativeRect = RectF()
                        // Take a 1920x1080 track with rotation 90. The size becomes 1080x1920, so
                        // a left of 108 maps to 0.1 and a top of 192 maps to 0.1.
                        relativeRect.left = watermarkRect.left / size.width
                        relativeRect.top = watermarkRect.top / size.height
                        relativeRect.right = watermarkRect.right / size.width
                        relativeRect.bottom = watermarkRect.bottom / size.height
                        trackConfig.watermarkRect = relativeRect
                    }
                    trackConfigs.add(trackConfig)
                }
            }
        }
        // The list is empty only when no track was null, audio or video.
        if (trackConfigs.isEmpty()) {
            Log.e(TAG, "[convertVideo] new video config is null")
            return null
        }

        val transcoder = SimpleTranscoder(mediaReader, outputPath, trackConfigs)
        Log.d("SimpleTranscoder", "startSync: ")
        // The one-element array and the latch are passed to SyncTranscodeListener, and the array
        // is read back here after the wait.
        val transcodeResult = booleanArrayOf(false)
        val latch = CountDownLatch(1)
        val listener = SyncTranscodeListener(transcoder, transcodeResult, latch)
        Log.d("SimpleTranscoder", "start: ")
        transcoder.listener = listener
        val handlerThread = HandlerThread("TranscodeThread")
        transcoder.handlerThread = handlerThread
        handlerThread.start()
        // The transcoder serves as the handler's callback, and empty message 0 starts the work on
        // the TranscodeThread looper.
        val handler = Handler(handlerThread.looper, transcoder)
        transcoder.handler = handler
        handler.sendEmptyMessage(0)
        try {
            // await returns false if the latch is not counted down within five seconds. The result
            // is then set to false and the transcode cancelled, so a slow run is reported as a
            // failure.
            if (!latch.await(5L, TimeUnit.SECONDS)) {
                transcodeResult[0] = false
                Log.e("SimpleTranscoder", "wait timeout, transcode fail")
                transcoder.cancel()
            }
        } catch (e: InterruptedException) {
            Log.e("SimpleTranscoder", "countDownLatch interrupted ")
            transcodeResult[0] = false
            transcoder.cancel()
        }
        val resultCode = if (transcodeResult[0]) 0 else 1
        // Success needs both the result flag and an output file with tracks, and only then is the
        // cached input deleted. On any failure the input file stays in the cache folder until
        // cleanCacheFiles runs.
        if (resultCode == 0 && isVideoFileValid(videoCacheInfo.context, outputPath)) {
            file.delete()
            return FileInputStream(outputPath)
        }
        Log.e(TAG, "[convertVideo] failed result $resultCode")
        return null
    }
}
