package com.oplus.community.motion.view.view

import android.content.Context

/**
 * The default view provider.
 *  motionPhotoImage is the image view to display the cover image of the motion photo
 *  motionPhotoVideo is the video view to display the video of the motion photo
 */
data class DefaultMotionPhotoViewProvider(
        private val context: Context,
        override val motionPhotoImage: IMotionPhotoImage = DefaultMotionPhotoImageView(context),
        override val motionPhotoVideo: IMotionPhotoVideo = SurfaceMotionPhotoVideoView(context)) : MotionPhotoProvider
