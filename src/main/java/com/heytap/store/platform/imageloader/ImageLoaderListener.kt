package com.heytap.store.platform.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable

/**
 * Global callbacks, invoked by GlideEngine only when isNeedListenerError is true.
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
