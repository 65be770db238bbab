/*
 * Supplies the still-image view for the big image viewer, set up to show a fixed, upright picture.
 */
package com.oplus.microfiche.internal.motion

import android.content.Context

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.ImageViewFactory

class MotionPhotoViewFactory : ImageViewFactory() {
    /**
     * Takes the view built by the base factory and changes only its orientation, pan and zoom
     * settings, so every other base default is kept.
     */
    override fun createStillImageView(context: Context?): SubsamplingScaleImageView {
        val stillImageView = super.createStillImageView(context)
        //依赖于原图的exif orientation显示原图
        stillImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        //禁止平移和缩放
        stillImageView.setPanEnabled(false);
        stillImageView.setZoomEnabled(false);
        return stillImageView
    }
}
