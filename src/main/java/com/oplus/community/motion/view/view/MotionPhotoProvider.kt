package com.oplus.community.motion.view.view

/**
 * The MotionPhotoProvider interface is used to launch a motion photo playback
 * motionPhotoImage: The image view to display the cover image of the motion photo.
 * motionPhotoVideo: The video view to display the video of the motion photo.
 */
interface MotionPhotoProvider {
    /**
     * Both views must be non-null; DefaultMotionPhotoViewProvider supplies defaults.
     */
    val motionPhotoImage: IMotionPhotoImage
    val motionPhotoVideo: IMotionPhotoVideo
}
