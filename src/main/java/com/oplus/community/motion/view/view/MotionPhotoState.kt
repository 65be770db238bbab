package com.oplus.community.motion.view.view

/**
 * MotionPhotoState enum class is defined to store the state of a motion photo
 * COVER: The motion photo is in the cover state, which means that the cover image of the motion photo is displayed.
 * COVER_TO_VIDEO: The motion photo is in the transition state from cover to video.
 * VIDEO: The motion photo is in the video state, which means that the video of the motion photo is playing.
 * VIDEO_TO_COVER: The motion photo is in the transition state from video to cover.
 */
enum class MotionPhotoState {
    /**
     * Transition states sit between COVER and VIDEO, so the state machine can tell a running
     * animation from a settled view.
     */
    COVER,
    COVER_TO_VIDEO,
    VIDEO,
    VIDEO_TO_COVER
}
