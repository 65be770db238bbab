/*
 * Lets Glide fetch any GlideUrl through an OkHttp call factory, which streams the response body as
 * the image source. Factory gives each loader either its own client or, when that is null, one
 * OkHttpClient that is created on first use and shared by every Factory. Loaders never release the
 * client.
 */
package com.oplus.community.common.ui.glide

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * A customized [ModelLoader] for [GlideUrl] that uses the [Call.Factory] to fetch the image.
 *
 * @see com.oplus.community.common.ui.glide.OkHttpGlideUrlLoader
 * @param client Built-in Okhttp client
 */
@Suppress("unused")
class OkHttpGlideUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
    /**
     * Accepts every GlideUrl, so once registered this loader takes all such requests it is
     * offered.
     */
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): LoadData<InputStream> {
        return LoadData(model, OkHttpStreamFetcher(client, model))
    }

    class Factory @JvmOverloads constructor(private val client: Call.Factory? = getInternalClient()) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return OkHttpGlideUrlLoader(client ?: getInternalClient())
        }

        override fun teardown() {
            // Do nothing, this instance doesn't own the client.
        }

        private companion object {
            @Volatile
            private var internalClient: Call.Factory? = null

            /**
             * Lazily create a default [OkHttpClient] when needed.
             */
            private fun getInternalClient(): Call.Factory {
                // The check outside the lock skips locking once the client exists, and the second
                // check inside the lock stops two threads from both creating a client.
                if (internalClient == null) {
                    synchronized(Factory::class.java) {
                        if (internalClient == null) {
                            internalClient = OkHttpClient()
                        }
                    }
                }
                return internalClient!!
            }
        }
    }
}
