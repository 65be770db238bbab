/*
 * Forwards Glide file-download events for one URI to an ImageLoader.Callback from the big-image
 * viewer library. cacheMissed is set when onDownloadStart fires. onResourceReady then reports a
 * cache miss if it was set and a cache hit otherwise, followed by onSuccess. Every forward goes
 * through the nullable callback, so after clearCallback the target still receives Glide events but
 * reports nothing. Equality and hash use only the uri, so two targets for the same URI compare
 * equal.
 */
package com.oplus.microfiche.internal.glide

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.transition.Transition
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideLoaderException
import com.github.piasy.biv.loader.glide.ImageDownloadTarget
import com.github.piasy.biv.metadata.ImageInfoExtractor
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** 该类是用于对文件的下载进行回调   */
internal class DownloadTarget(val uri: Uri, private var callback: ImageLoader.Callback?) :
    ImageDownloadTarget(uri.toString()) {
    /**
     * Set only in onDownloadStart and never cleared; it decides hit versus miss in
     * onResourceReady.
     */
    private val cacheMissed = AtomicBoolean(false)
    private fun invokeCallback(action: (ImageLoader.Callback) -> Unit) {
        callback?.let { action(it) }
    }

    /**
     * 用于清除callback对象
     */
    fun clearCallback() {
        callback = null
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is DownloadTarget) {
            obj.uri == uri
        } else false
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun onDownloadStart() {
        cacheMissed.set(true)
        callback?.onStart()
    }

    override fun onProgress(progress: Int) {
        callback?.onProgress(progress)
    }

    override fun onDownloadFinish() {
        callback?.onFinish()
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        super.onResourceReady(resource, transition)
        callback?.let {
            if (cacheMissed.get()) {
                it.onCacheMiss(ImageInfoExtractor.getImageType(resource), resource)
            } else {
                it.onCacheHit(ImageInfoExtractor.getImageType(resource), resource)
            }
            // onSuccess always follows the hit or miss event, never comes before it.
            it.onSuccess(resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The error drawable, which may be null, is wrapped in a GlideLoaderException for the
        // callback.
        callback?.onFail(GlideLoaderException(errorDrawable))
    }
}
