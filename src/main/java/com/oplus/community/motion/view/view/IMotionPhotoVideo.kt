package com.oplus.community.motion.view.view

import com.oplus.community.motion.view.player.MotionPhotoPlayer

/**
 * IMotionPhotoVideo is an interface that defines the methods that a video view must implement to play a video.
 */
interface IMotionPhotoVideo : IView {
    /**
     * get the player to play the video
     *
     * @return MotionPhotoPlayer?
     */
    fun getPlayer() : MotionPhotoPlayer?

    /**
     * Provides the video ready state.
     * @return Boolean
     */
    fun isFirstFrameReady() : Boolean

    /**
     * set the player to play the video
     * @param player MotionPhotoPlayer
     */
    fun setPlayer(player: MotionPhotoPlayer?)
}
