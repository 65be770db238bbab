package com.oplus.microfiche.compressor

import com.oplus.microfiche.compressor.engine.video.VideoCompressor
import com.oplus.microfiche.compressor.engine.video.VideoCompressorImpl
import kotlin.jvm.JvmStatic

/**
 * Factory for concrete compressors.
 */
object Compressors {
    /**
     * Create a new [VideoCompressor] with an optional task [predicate].
     */
    @JvmStatic
    fun newVideoCompressor(
        predicate: ((VideoCompressor.VideoInfo, Task<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo, VideoCompressor.VideoOptions.Builder>) -> Boolean)? = null,
    ): VideoCompressor {
        // The predicate is passed unchanged to the new compressor.
        return VideoCompressorImpl(predicate)
    }

    /**
     * TODO design a general compressor witch support different media types.
     */
    fun newGeneralCompressor(): Compressor<Options, MediaInfo, Options.Builder<Options>> {
        TODO("Design a general compressor witch support different media types.")
    }
}
