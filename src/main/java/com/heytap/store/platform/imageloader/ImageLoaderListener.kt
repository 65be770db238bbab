package com.heytap.store.platform.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable

/**
 * Image load callbacks: the global one given to ImageLoader.init hears of failed requests; one
 * bound through bind_listener hears of its own image's drawable or failure.
 */
interface ImageLoaderListener {

    fun onBitmapReady(resource: Bitmap?)

    fun onDrawableReady(resource: Drawable?)

    fun onSvgReady(resource: PictureDrawable?)

    /**
     * url is the request uri as a string.
     */
    fun onFailure(throwable: Throwable?, url: String)

}
