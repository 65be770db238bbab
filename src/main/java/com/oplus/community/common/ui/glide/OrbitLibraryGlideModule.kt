/*
 * Registers the app's Glide loaders as an annotated library module, giving both the GlideUrl and
 * the AttachmentInfoDTO loaders the same shared OkHttp client.
 */
package com.oplus.community.common.ui.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import com.oplus.community.common.net.OkHttpClientInstance
import com.oplus.community.model.entity.AttachmentInfoDTO
import java.io.InputStream

/**
 * Replacement for [OrbitGlideModule], but for LibraryGlideModule.
 */
@GlideModule
@Suppress("unused")
class OrbitLibraryGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = OkHttpClientInstance.okHttpClient
        // The GlideUrl loader is prepended so that Glide tries it before its default one. The
        // AttachmentInfoDTO loader obtains its GlideUrl loader from the registry and therefore
        // also reaches this one first.
        registry.prepend(GlideUrl::class.java, InputStream::class.java, OkHttpGlideUrlLoader.Factory(okHttpClient))
        // replace removes any loaders already registered for AttachmentInfoDTO, so only this
        // factory remains.
        registry.replace(AttachmentInfoDTO::class.java, InputStream::class.java, OrbitImageModelLoader.Factory(okHttpClient))
    }

    private companion object {
        private const val TAG = "OrbitLibraryGlideModule"
    }
}
