/*
 * A Glide request listener that, after a successful load, passes BitmapPalette.averageColor of the
 * bitmap, over the optional rect, to the callback given to intoCallBack; with() creates one per
 * url and rect, and load failures are left to Glide.
 */
package com.oplus.community.common.ui.glide

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener that hands the colour of the loaded image (area [rect]) to a [BitmapPalette.CallBack].
 */
class GlidePalette private constructor(val url: String?, private val rect: Rect?) : RequestListener<Drawable> {

    private var callBack: BitmapPalette.CallBack? = null

    fun intoCallBack(callBack: BitmapPalette.CallBack): GlidePalette = apply { this.callBack = callBack }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only bitmap-backed drawables are measured; any other drawable returns early and the
        // callback is not called.
        val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return false
        // The safe call skips computing the colour at all when no callback was set.
        callBack?.onPaletteLoaded(BitmapPalette.averageColor(bitmap, rect))
        return false
    }

    companion object {
        @JvmStatic
        fun with(url: String?, rect: Rect?): GlidePalette = GlidePalette(url, rect)
    }
}
