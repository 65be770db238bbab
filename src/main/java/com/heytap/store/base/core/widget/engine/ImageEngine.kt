/*
 * The contract an image-loading engine fulfils. displayImage picks the shape from the parameter's
 * shape type, while the other display variants force a shape. Pause and resume stop and restart a
 * context's pending loads.
 */
package com.heytap.store.base.core.widget.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.heytap.store.base.core.widget.entity.ImageParam

/**
 * An image-loading engine: shows an [ImageParam] in a view in one of the shapes, or downloads it
 * as a bitmap (call [downloadImage] off the main thread).
 */
interface ImageEngine {
    /** Which corners a rounded image rounds. */
    enum class CornerType {
        ALL,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    fun displayImage(imageView: ImageView?, param: ImageParam)
    fun displaySquareImage(imageView: ImageView?, param: ImageParam)
    fun displayCircleImage(imageView: ImageView?, param: ImageParam)
    fun displayRoundImage(imageView: ImageView?, param: ImageParam)
    fun downloadImage(context: Context?, param: ImageParam): Bitmap?
    fun pauseLoadImage(context: Context?)
    fun resumeLoadImage(context: Context?)
}
