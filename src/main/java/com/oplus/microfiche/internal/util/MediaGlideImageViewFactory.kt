/*
 * Glide-based image view factory whose zoomable still images follow the photo's EXIF orientation.
 */
package com.oplus.microfiche.internal.util

import android.content.Context

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.GlideImageViewFactory

class MediaGlideImageViewFactory : GlideImageViewFactory() {
    override fun createStillImageView(context: Context?): SubsamplingScaleImageView =
        super.createStillImageView(context).apply {
            // Without this, photos stored with an EXIF rotation flag would show sideways or upside
            // down.
            orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        }
}
