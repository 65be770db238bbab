package com.oplus.community.motion.view.view

/**
 * The callback for MotionPhotoView
 */
interface IStateChangeCallback {
    /**
     * OnStateChange
     * called when MotionPhotoState changes
     * @param state MotionPhotoState
     */
    fun onStateChange(state: MotionPhotoState)
}
