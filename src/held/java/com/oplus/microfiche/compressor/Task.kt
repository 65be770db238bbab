package com.oplus.microfiche.compressor

import android.net.Uri
import androidx.annotation.FloatRange
import java.io.OutputStream

abstract class Task<O : Options, I : MediaInfo, Builder : Options.Builder<out O>>(
    /**
     * The source media.
     */
    val source: Uri,
    /**
     * The builder function of [Options].
     */
    internal val optionsBuilder: Builder.(mediaInfo: I) -> Unit
) {
    private companion object {
        private const val TAG = "MC-Task"
    }

    /**
     * The loaded media info of this [Task].
     */
    val loadedMediaInfo: I?
        get() = _loadedMediaInfo
    private var _loadedMediaInfo: I? = null

    /**
     * The path of output media file.
     */
    val mediaOutPath: String
        get() = mediaOutPathField
            ?: throw IllegalStateException("Media output path is null, did you forget to call writeTo(...) somewhere?")
    /**
     * Stays null until writeTo(outPath), so reading mediaOutPath before that throws
     * IllegalStateException.
     */
    private var mediaOutPathField: String? = null

    val isQueued: Boolean
        get() = _isQueued
    /**
     * These flags are set only by the notify methods and never reset, so once true they stay true.
     */
    private var _isQueued = false

    val isStarted: Boolean
        get() = _isStarted
    private var _isStarted: Boolean = false

    val isCancelled: Boolean
        get() = _isCancelled
    private var _isCancelled: Boolean = false

    val isFailed: Boolean
        get() = _isFailed
    private var _isFailed: Boolean = false

    val isCompleted: Boolean
        get() = _isCompleted
    private var _isCompleted: Boolean = false

    /**
     * Holds one callback at a time; a new one replaces the old, and null stops notifications.
     */
    private var stateCallback: StateCallback<O, I, Builder>? = null

    fun setStateCallback(callback: StateCallback<O, I, Builder>?) {
        stateCallback = callback
    }

    internal fun notifyStart() {
        // The flag is set before the callback, so onStart already sees isStarted as true.
        _isStarted = true
        stateCallback?.onStart(this)
    }

    internal fun notifyError(cause: Throwable) {
        // The flag is set first, so isFailed is true inside onError.
        _isFailed = true
        stateCallback?.onError(cause)
    }

    internal fun notifyComplete() {
        _isCompleted = true
        stateCallback?.onCompleted()
    }

    internal fun notifyMediaInfoLoaded(mediaInfo: I) {
        // The info is stored before the callback, so loadedMediaInfo is readable inside
        // onMediaInfoLoaded.
        _loadedMediaInfo = mediaInfo
        stateCallback?.onMediaInfoLoaded(mediaInfo)
    }

    internal fun updateProgress(progress: Float) {
        // The value is forwarded as given; nothing here clamps it to the documented 0.0 to 1.0
        // range.
        stateCallback?.onProgressChanged(progress)
    }

    /**
     * Write the compressed media to the stream built by [streamBuilder]. Not supported, always throws.
     */
    fun writeTo(streamBuilder: () -> OutputStream): Task<O, I, Builder> {
        throw UnsupportedOperationException("Writing to OutputStream is not currently supported.")
    }

    /**
     * Write the compressed media to specified [outPath].
     */
    fun writeTo(outPath: String): Task<O, I, Builder> {
        // The last call wins. The task is returned so calls can be chained before assignOn.
        mediaOutPathField = outPath
        return this
    }

    /**
     * Assign this to [compressor].
     */
    fun assignOn(compressor: Compressor<O, I, Builder>) {
        // Only enqueues; the compressor's processors run the task later.
        compressor.enqueue(this)
    }

    /**
     * Cancel this task. Currently does nothing.
     */
    fun cancel() {
    }

    /**
     * Load a media info of this [Task].
     */
    internal abstract suspend fun loadMediaInfo(): I

    /**
     * Create the options [Builder] of this task.
     */
    internal abstract fun optionsBuilder(): Builder


    interface StateCallback<O : Options, I : MediaInfo, Builder : Options.Builder<out O>> {
        /**
         * Called when a task is started.
         */
        fun onStart(task: Task<O, I, Builder>) {}

        /**
         * Called when a task failed.
         * @param cause The cause of the failure.
         */
        fun onError(cause: Throwable) {}

        /**
         * Called when a task is completed.
         * This method will not be called if the task is cancelled or got an error.
         */
        fun onCompleted() {}

        /**
         * Called when a task is cancelled.
         */
        fun onCancelled() {}

        /**
         * Called when media info of this [Task] is loaded.
         */
        fun onMediaInfoLoaded(mediaInfo: I) {}

        /**
         * Called when task progress changed.
         * @param newProgress The new progress of this task. Range from 0.0 to 1.0.
         */
        fun onProgressChanged(@FloatRange(0.0, 1.0) newProgress: Float) {}
    }
}
