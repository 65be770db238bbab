/*
 * Fetches image files through Glide's download-only requests and tracks each load by its
 * requestId. loadImage cancels any earlier load under the same id, stores a new DownloadTarget in
 * targets, then starts the download into it. cancel and cancelAll undo that by detaching the
 * callback and clearing the request. prefetch only warms Glide's cache and is never tracked, so
 * cancel cannot stop it.
 */
package com.oplus.microfiche.internal.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.github.piasy.biv.loader.ImageLoader
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/**
 * BigImageViewer's loader on Glide: downloads the image file and reports it through [DownloadTarget];
 * the callback is held weakly so a closed viewer is not kept alive by a pending download.
 */
internal class GlideImageLoader private constructor(
    context: Context,
    @Suppress("unused") private val okHttpClient: OkHttpClient?,
) : ImageLoader {

    private val requestManager: RequestManager = Glide.with(context)

    private val targets = ConcurrentHashMap<Int, DownloadTarget>()

    override fun loadImage(requestId: Int, uri: Uri, callback: ImageLoader.Callback) {
        // Reusing a requestId first drops the old download and its callback, so only the newest
        // load under that id reports back.
        cancel(requestId)
        val target = DownloadTarget(uri, WeakReferenceCallback(callback))
        targets[requestId] = target
        requestManager.downloadOnly().load(uri).into(target)
    }

    override fun prefetch(uri: Uri) {
        requestManager.downloadOnly().load(uri).submit()
    }

    override fun cancel(requestId: Int) {
        // The callback is detached before the request is cleared, so a result that arrives in
        // between reaches no one.
        targets.remove(requestId)?.let {
            it.clearCallback()
            requestManager.clear(it)
        }
    }

    override fun cancelAll() {
        // The keys are copied first because cancel removes entries from the map being walked.
        targets.keys.toList().forEach { cancel(it) }
    }

    companion object {
        fun with(context: Context, okHttpClient: OkHttpClient? = null): GlideImageLoader =
            GlideImageLoader(context.applicationContext, okHttpClient)
    }
}
