package com.oplus.community.olive.view.view

/**
 * Which layer is shown; the two transition states cover the animation between the steady ones.
 */
enum class OliveState {
    COVER, // Cover is visible to user
    COVER_TO_VIDEO, // Used for animating from cover to video
    VIDEO, // Video is visible to user
    VIDEO_TO_COVER // Used for animating from video to cover
}
