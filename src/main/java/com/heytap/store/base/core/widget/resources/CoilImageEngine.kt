/*
 * Implements ImageEngine with Glide, with a Builder set up from the application to pick the
 * options. Every display call builds its request through request, which loads the url with the
 * parameter's placeholder and error images, then applies the shape and loads into the view. A null
 * view makes any display call a no-op.
 */
package com.heytap.store.base.core.widget.resources

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.heytap.store.base.core.widget.engine.ImageEngine
import com.heytap.store.base.core.widget.entity.ImageParam
import com.heytap.store.base.core.widget.enums.ImageShapeType

/**
 * The app's [ImageEngine]. The Coil library it was built on is not to be had here, so the images
 * are loaded with Glide (GIFs always animate; SVG needs the platform GlideEngine's decoder).
 */
class CoilImageEngine private constructor(builder: Builder) : ImageEngine {
    private val supportGif = builder.supportGif

    class Builder(internal val application: Application) {
        internal var supportGif = false
        internal var supportSvg = false

        fun supportGif(support: Boolean) = apply { supportGif = support }
        fun supportSvg(support: Boolean) = apply { supportSvg = support }
        fun build(): ImageEngine = CoilImageEngine(this)
    }

    private fun request(imageView: ImageView, param: ImageParam): RequestBuilder<*> {
        // With GIF support the request loads a drawable, which animates a GIF; without it,
        // asBitmap decodes only the first frame as a still image.
        val builder = if (supportGif) Glide.with(imageView).load(param.url) else Glide.with(imageView).asBitmap().load(param.url)
        // The placeholder doubles as the error image when none is given.
        return builder.placeholder(param.placeholder).error(param.error ?: param.placeholder)
    }

    override fun displayImage(imageView: ImageView?, param: ImageParam) {
        imageView ?: return
        when (param.shapeType) {
            ImageShapeType.CIRCLE -> displayCircleImage(imageView, param)
            ImageShapeType.ROUND -> displayRoundImage(imageView, param)
            ImageShapeType.SQUARE -> displaySquareImage(imageView, param)
        }
    }

    override fun displaySquareImage(imageView: ImageView?, param: ImageParam) {
        imageView ?: return
        request(imageView, param).into(imageView)
    }

    override fun displayCircleImage(imageView: ImageView?, param: ImageParam) {
        imageView ?: return
        request(imageView, param).transform(CircleCrop()).into(imageView)
    }

    override fun displayRoundImage(imageView: ImageView?, param: ImageParam) {
        imageView ?: return
        // The radius is truncated to whole pixels and raised to at least 1, because RoundedCorners
        // rejects a radius below 1: 0.6 becomes 1 and 12.9 becomes 12.
        request(imageView, param).transform(RoundedCorners(param.radius.toInt().coerceAtLeast(1))).into(imageView)
    }

    override fun downloadImage(context: Context?, param: ImageParam): Bitmap? {
        // submit().get() blocks until the bitmap is decoded and throws if the load fails. Without
        // a context, the parameter's own context is used.
        return Glide.with(context ?: param.context).asBitmap().load(param.url).submit().get()
    }

    override fun pauseLoadImage(context: Context?) {
        context?.let { Glide.with(it).pauseRequests() }
    }

    override fun resumeLoadImage(context: Context?) {
        context?.let { Glide.with(it).resumeRequests() }
    }
}
