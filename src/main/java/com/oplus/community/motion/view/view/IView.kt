package com.oplus.community.motion.view.view

import android.view.View

/**
 * IView is an interface that defines the methods that a view must implement to be used in the MotionPhotoView.
 */
interface IView {
    /**
     * get the view to be used in the MotionPhotoView
     * @return android.view.View
     */
    fun getView(): View
}
