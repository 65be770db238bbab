/*
 * A process-wide image facade that passes every display, download, pause and resume call straight
 * to the ImageEngine given to its Builder. init must run before get, which throws
 * IllegalStateException otherwise. Each init call replaces the held instance. The placeholder
 * drawables are read from the builder once, when the loader is constructed.
 */
package com.heytap.store.base.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.heytap.store.base.core.widget.engine.ImageEngine
import com.heytap.store.base.core.widget.entity.ImageParam

import kotlin.jvm.JvmStatic

class ImageLoader private constructor(builder: Builder) : ImageEngine {
    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun init(builder: Builder): ImageLoader {
            instance = builder.build()
            // The !! cannot fail here, since build always returns a non-null ImageLoader.
            return instance!!
        }

        @JvmStatic
        fun get(): ImageLoader {
            if (instance == null) {
                throw IllegalStateException("Please initialize ImageHelper in Application")
            }
            return instance!!
        }
    }

    private var builder: Builder = builder
    /**
     * The engine is fixed at construction, so later changes to the builder's engine field don't
     * reach this loader.
     */
    private val engine: ImageEngine = builder.engine

    val errorPlaceholder: Drawable? = this.builder.errorPlaceholder
    val placeholder: Drawable? = this.builder.placeholder

    override fun displayCircleImage(imageView: ImageView?, param: ImageParam) {
        engine.displayCircleImage(imageView, param)
    }

    override fun displayRoundImage(imageView: ImageView?, param: ImageParam) {
        engine.displayRoundImage(imageView, param)
    }

    override fun displayImage(imageView: ImageView?, param: ImageParam) {
        engine.displayImage(imageView, param)
    }

    override fun displaySquareImage(imageView: ImageView?, param: ImageParam) {
        engine.displaySquareImage(imageView, param)
    }

    /**
     * Returns whatever the engine produces, including null, without checking it.
     */
    override fun downloadImage(context: Context?, param: ImageParam): Bitmap? {
        return engine.downloadImage(context, param)
    }

    override fun pauseLoadImage(context: Context?) {
        engine.pauseLoadImage(context)
    }

    override fun resumeLoadImage(context: Context?) {
        engine.resumeLoadImage(context)
    }

    /**
     * Only the engine is required. Placeholders default to null and must be set before build,
     * because the loader reads them only at construction.
     */
    class Builder(engine: ImageEngine) {
        var placeholder: Drawable? = null

        var errorPlaceholder: Drawable? = null

        internal var engine: ImageEngine = engine

        fun build(): ImageLoader {
            return ImageLoader(this)
        }
    }
}
