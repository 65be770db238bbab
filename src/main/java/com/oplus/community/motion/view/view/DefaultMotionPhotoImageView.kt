package com.oplus.community.motion.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * The default image view to display the cover image of the motion photo
 *
 * @constructor
 * @param context Context
 * @param attrs AttributeSet?
 */
class DefaultMotionPhotoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs), IMotionPhotoImage{
    /**
     * Returns itself, so the image view is the view placed in MotionPhotoView.
     */
    override fun getView(): View = this
}
