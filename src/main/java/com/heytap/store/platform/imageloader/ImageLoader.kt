/*
 * Wraps Glide behind a small builder. load creates a Request, corners records optional per-corner
 * radii, and into starts the load. init stores the application context and an optional global
 * listener. A failed request reports first to that global listener, then to the request's own
 * RequestListener.
 */
package com.heytap.store.platform.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.Target

/**
 * The platform's image loader (Glide underneath): `ImageLoader.load(url).corners(...).into(view)`.
 * The global [ImageLoaderListener] given to [init] hears of every failed request.
 */
object ImageLoader {
    private var context: Context? = null
    private var listener: ImageLoaderListener? = null

    fun init(context: Context, listener: ImageLoaderListener? = null) {
        // Only the application context is kept, so this object holds no activity.
        this.context = context.applicationContext
        this.listener = listener
    }

    fun listener(): ImageLoaderListener? = listener

    fun load(url: String?): Request = Request(url)

    /** One image request; corner radii are in pixels (top-left, top-right, bottom-right, bottom-left). */
    class Request internal constructor(private val url: String?) {
        private val roundParams = RoundParams()

        fun corners(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): Request = apply {
            // Any Number is converted to Float, so Int and Double radii both work. For example,
            // corners(8, 8, 0, 0) rounds only the top corners.
            roundParams.setCornersRadius(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
        }

        fun setCornerRadius(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): Request =
            corners(topLeft, topRight, bottomRight, bottomLeft)

        fun into(imageView: ImageView, requestListener: RequestListener? = null) {
            var builder = Glide.with(imageView).load(url)
            // The rounding transform is added only when radii have been set.
            roundParams.cornersRadii?.let { builder = builder.transform(GranularRoundedCorners(it[0], it[1], it[2], it[3])) }
            builder.listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // A null url is reported as an empty string.
                    listener?.onFailure(e, url.orEmpty())
                    requestListener?.onFailure(e)
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    requestListener?.onReady(resource)
                    // Returning false lets Glide put the drawable into the view after onReady
                    // runs.
                    return false
                }
            }).into(imageView)
        }
    }
}
