/*
 * Gives each compressor one lazily built coroutine scope whose coroutines run on the main thread,
 * starting at once when the caller is already on it.
 */
@file:JvmName("CompressorKt")

package com.oplus.microfiche.compressor.engine

import com.oplus.microfiche.compressor.Compressor
import com.oplus.microfiche.compressor.MediaInfo
import com.oplus.microfiche.compressor.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Scope is created on first access and cached on the compressor.
internal val <O : Options, I : MediaInfo, B : Options.Builder<out O>> Compressor<O, I, B>.compressorScope: CoroutineScope
    /**
     * Synchronized so that concurrent first accesses share a single scope and don't each store
     * their own.
     */
    @Synchronized get() {
        // SupervisorJob keeps one failed coroutine from cancelling the others or the scope.
        return mInternalScopeRef ?: CloseableCoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate,
        ).also { mInternalScopeRef = it }
    }
