@file:JvmName("TaskKt")

package com.oplus.microfiche.compressor

/**
 * Indicate whether this task is in processing.
 */
inline val <O : Options, I : MediaInfo, Builder : Options.Builder<out O>> Task<O, I, Builder>.isInProcessing: Boolean
    get() = isStarted && !isCompleted && !isFailed && !isCancelled
