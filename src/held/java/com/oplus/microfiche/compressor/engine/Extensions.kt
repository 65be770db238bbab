/*
 * Extensions that move compression tasks through a coroutine pipeline and drive a Media3
 * Transformer export. filterWithMap reads tasks from a channel, loads each task's media info,
 * drops the ones the predicate rejects and sends the rest on as wrappers; optionsLazy then builds
 * options from that media info. observeCallback starts an export and turns listener callbacks and
 * polled progress into a flow that updates the task, while extractVideoInfo reads a video's
 * metadata and file length into a VideoInfo.
 */
package com.oplus.microfiche.compressor.engine

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.contentLength
import com.oplus.community.logger.LogUtils
import com.oplus.microfiche.compressor.MediaInfo
import com.oplus.microfiche.compressor.Options
import com.oplus.microfiche.compressor.Task
import com.oplus.microfiche.compressor.engine.video.VideoCompressor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

private const val TAG = "MC-Extensions"

/**
 * The wrapper keeps a null media info as it is, so meet later lets the task pass and optionsLazy
 * later uses the builder's defaults.
 */
private suspend fun <O : Options, I : MediaInfo, Builder : Options.Builder<O>> Task<O, I, Builder>.wrapperMediaInfo(): TaskWrapper<O, I, Builder> {
    val mediaInfo: I? = loadMediaInfo()
    return TaskWrapper(this, mediaInfo)
}

// A task without media info, or without a predicate, always passes.
private fun <O : Options, I : MediaInfo, Builder : Options.Builder<O>> TaskWrapper<O, I, Builder>.meet(
    predicate: ((I, Task<O, I, Builder>) -> Boolean)?,
): Boolean {
    return mediaInfo?.let { predicate?.invoke(it, task) } ?: true
}

private suspend fun <O : Options, I : MediaInfo, Builder : Options.Builder<O>> TaskWrapper<O, I, Builder>.sendTo(
    channel: SendChannel<TaskWrapper<O, I, Builder>>,
) {
    channel.send(this)
}

/**
 * Tasks are handled one at a time, in order. Each send suspends until a consumer receives, because
 * produce defaults to a rendezvous channel. The output channel closes once the input channel is
 * closed and drained.
 */
fun <O : Options, I : MediaInfo, Builder : Options.Builder<O>> CoroutineScope.filterWithMap(
    tasks: ReceiveChannel<Task<O, I, Builder>>,
    predicate: ((I, Task<O, I, Builder>) -> Boolean)?,
): ReceiveChannel<TaskWrapper<O, I, Builder>> = produce {
    for (task in tasks) {
        task.wrapperMediaInfo().takeIf { it.meet(predicate) }?.let {
            it.sendTo(this)
        }
    }
}

/**
 * Each read makes a new builder and runs the task's builder lambda with mediaInfo, so repeated
 * reads rebuild the options; a task whose media info did not load gets the builder's defaults.
 */
val <O : Options, I : MediaInfo, Builder : Options.Builder<O>> TaskWrapper<O, I, Builder>.optionsLazy: O
    get() {
        val builder = task.optionsBuilder()
        // The builder lambda runs only when media info exists, so it never receives null.
        mediaInfo?.let { task.optionsBuilder.invoke(builder, it) }
        return builder.build()
    }

/**
 * Uses the application's content resolver, so callers need no Context of their own.
 */
fun Uri.getFileLength(): Long {
    return contentLength(this, BaseApp.instance.realApplication.contentResolver)
}

@OptIn(UnstableApi::class)
fun <O : Options, I : MediaInfo, Builder : Options.Builder<O>> Transformer.observeCallback(
    scope: CoroutineScope,
    editedMediaItem: EditedMediaItem,
    task: Task<O, I, Builder>,
): Job =
    callbackFlow {
        // Set only on successful completion, which stops the polling loop. After an error, the
        // loop stops instead when trySend reports that the channel is closed.
        val ab = AtomicBoolean(false)
        val listener = object : Transformer.Listener {

            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                // The final 1f is sent before closing, so collectors always see full progress on
                // success.
                trySend(1f)
                ab.compareAndSet(false, true)
                close()
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException,
            ) {
                LogUtils.e(TAG, "Process video error.", exportException)
                task.notifyError(exportException)
                // Closing with the exception fails the flow, so onCompletion receives it and
                // notifyComplete is skipped.
                close(exportException)
            }
        }

        // The listener is registered before start, so no callback can be missed.
        addListener(listener)

        start(editedMediaItem, task.mediaOutPath)

        val progressHolder = ProgressHolder()
        launch {
            while (!ab.get()) {
                delay(100)
                // A progress state of 0 means the export has not started yet.
                val progressState = getProgress(progressHolder)
                // Any state other than 0 converts the holder's percentage to a fraction, for
                // example 45 becomes 0.45.
                if (trySend(if (progressState == 0) 0f else progressHolder.progress / 100f).isClosed) break
            }
        }
        // Keeps the flow open until close is called or collection is cancelled. It then removes
        // every listener on this transformer, not only this one.
        awaitClose { removeAllListeners() }
    }.onEach {
        // flowOn comes after every operator, so the export, the polling and these updates all run
        // on the main dispatcher.
        task.updateProgress(it)
    }.onCompletion { exception ->
        if (exception == null) task.notifyComplete()
    }.flowOn(Dispatchers.Main).launchIn(scope)


/**
 * Missing or unparsable values fall back to -1, except rotation, which falls back to 0, and frame
 * rate, which falls back to NaN. Duration parses as a Long, so "15320" gives 15320. Audio counts
 * as present only when the value is exactly "yes".
 */
fun MediaMetadataRetriever.extractVideoInfo(source: Uri): VideoCompressor.VideoInfo {
    val title = extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
    val size = source.getFileLength()

    return VideoCompressor.VideoInfo(
        size,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE),
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE),
        title,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrDefault(-1) ?: -1,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes",
        (
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull() ?: -1
            ),
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toIntOrNull() ?: -1,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            ?.toIntOrNull() ?: 0,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            ?.toIntOrNull() ?: -1,
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
            ?.toFloatOrNull() ?: Float.NaN,
    )
}
