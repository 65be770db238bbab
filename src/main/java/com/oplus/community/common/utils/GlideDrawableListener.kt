/*
 * Glide listener that observes loaded drawables without consuming them; failures are ignored and
 * left to Glide's normal error handling.
 */
package com.oplus.community.common.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Hands the loaded drawable to [callback]; Glide still sets it on the target. */
class GlideDrawableListener(private val callback: (Drawable) -> Unit) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback(resource)
        // Returning false lets Glide go on to set the drawable on the target after the callback
        // has run.
        return false
    }
}
