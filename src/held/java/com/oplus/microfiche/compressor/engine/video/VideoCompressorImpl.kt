/*
 * Concrete VideoCompressor that hands its optional predicate, which receives each video's info and
 * its task, straight to the base class.
 */
package com.oplus.microfiche.compressor.engine.video

import com.oplus.microfiche.compressor.Task

/**
 * JvmOverloads lets Java callers also construct it with no arguments, leaving the predicate null.
 */
class VideoCompressorImpl @JvmOverloads constructor(
    predicate: ((VideoCompressor.VideoInfo, Task<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo, VideoCompressor.VideoOptions.Builder>) -> Boolean)? = null
) : VideoCompressor(predicate) {

    init {
        // 默认策略，同一时间只处理一个视频压缩任务
        setTaskProcessorCount(1)
    }

    private companion object {
        private const val TAG = "MC-VideoCompressorImpl"
    }

}
