package com.oplus.community.motion.view.player

/**
 * Motion photo player listener
 */
interface MotionPhotoListener {
    /**
     * Completed playing the video
     */
    fun onComplete()

    /**
     * Error occurred while playing the video
     */
    fun onError(errorCode: Int)

    /**
     * Player preparation completed
     */
    fun onPrepared()

    /**
     * Current playback progress
     */
    fun onProgress(currentPosition: Int)
}
