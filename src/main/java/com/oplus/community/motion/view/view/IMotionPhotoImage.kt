package com.oplus.community.motion.view.view

import android.graphics.drawable.Drawable

/**
 * IMotionPhotoImage is an interface that defines the methods that an image view must implement to display the cover image of a motion photo.
 */
interface IMotionPhotoImage : IView {
    /**
     * get the drawable of the image view
     *
     * @return Drawable?
     */
    fun getDrawable() : Drawable?

    /**
     * set the drawable of the image view
     *
     * @param drawable Drawable
     */
    fun setImageDrawable(drawable: Drawable?)
}
