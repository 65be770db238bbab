package com.oplus.microfiche.compressor.engine

import com.oplus.microfiche.compressor.MediaInfo
import com.oplus.microfiche.compressor.Options
import com.oplus.microfiche.compressor.Task

/**
 * Pairs a task with its media info, which may be null; the type parameters tie the info and
 * builder types to the task's own options.
 */
data class TaskWrapper<O : Options, I : MediaInfo, Builder : Options.Builder<out O>>(
    val task: Task<O, I, Builder>,
    val mediaInfo: I?
)
