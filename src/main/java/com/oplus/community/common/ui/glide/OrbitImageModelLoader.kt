/*
 * Turns an AttachmentInfoDTO into image URLs and loads them as streams through the GlideUrl loader
 * that Glide supplies. Before a request, handles() passes the URL's host to every
 * OPRequestHeaderInterceptor on the OkHttp client. getUrl() then picks a size-specific URL and
 * records it in GlideUrlCache. All loaders built by one Factory share a 512-entry ModelCache, so
 * the base class can reuse the GlideUrl for a repeated model and size.
 */
package com.oplus.community.common.ui.glide

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.oplus.community.common.net.interceptor.OPRequestHeaderInterceptor
import com.oplus.community.model.entity.AttachmentInfoDTO
import java.io.InputStream
import okhttp3.OkHttpClient

/**
 * A customized [ModelLoader] that loads images from [AttachmentInfoDTO].
 *
 * The OkHttp client is provided so that the host of the image url can be passed to its header interceptors.
 *
 * @param client Built-in Okhttp client
 * @see com.oplus.community.common.ui.glide.OkHttpGlideUrlLoader
 */
@Suppress("unused")
class OrbitImageModelLoader(
    private val client: OkHttpClient?,
    concreteLoader: ModelLoader<GlideUrl, InputStream>?,
    modelCache: ModelCache<AttachmentInfoDTO, GlideUrl>? = null
) : BaseGlideUrlLoader<AttachmentInfoDTO>(concreteLoader, modelCache) {

    override fun getAlternateUrls(model: AttachmentInfoDTO, width: Int, height: Int, options: Options?): List<String> {
        return model.getAlternateUrls(width, height)
    }

    override fun getUrl(model: AttachmentInfoDTO, width: Int, height: Int, options: Options?): String {
        // URLs ending in .gif are used unchanged and are not put into GlideUrlCache. All other
        // URLs come from the model's size-based getUrl and are stored under their query-less key.
        return if (model.url?.endsWith(".gif") == true) {
            model.url ?: ""
        } else {
            model.getUrl(width, height).also { GlideUrlCache.put(it) }
        }
    }

    override fun handles(model: AttachmentInfoDTO): Boolean {
        // Host registration is a side effect of this check, so the interceptors know the host
        // before Glide fetches. Only models with a non-null URL are accepted.
        model.url?.let { it ->
            Uri.parse(it)?.let {
                it.host?.let { host ->
                    addHeaderInterceptor(host)
                }
            }
        }

        return model.url != null
    }

    /**
     * Pass the host to every [OPRequestHeaderInterceptor] of the client.
     */
    private fun addHeaderInterceptor(host: String) {
        // With a null client nothing is registered, and the request still proceeds.
        client?.interceptors?.filterIsInstance(OPRequestHeaderInterceptor::class.java)?.forEach {
            it.addServerHost(host)
        }
    }

    class Factory(
        private val okHttpClient: OkHttpClient?
    ) : ModelLoaderFactory<AttachmentInfoDTO, InputStream> {

        private val modelCache: ModelCache<AttachmentInfoDTO, GlideUrl> = ModelCache(512)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AttachmentInfoDTO, InputStream> {
            return OrbitImageModelLoader(
                okHttpClient,
                multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                modelCache
            )
        }

        override fun teardown() {
            // noop
        }
    }
}
