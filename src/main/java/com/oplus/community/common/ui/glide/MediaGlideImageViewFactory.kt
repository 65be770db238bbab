/*
 * Supplies a Glide-backed image view factory whose still images are shown rotated as their EXIF
 * data records, instead of in raw pixel orientation.
 */
package com.oplus.community.common.ui.glide

import android.content.Context
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.GlideImageViewFactory

/**
 * A [GlideImageViewFactory] whose still image view takes its orientation from the EXIF data.
 */
class  MediaGlideImageViewFactory : GlideImageViewFactory() {
    override fun createStillImageView(context: Context?): SubsamplingScaleImageView = super.createStillImageView(context).apply {
        orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
    }
}
