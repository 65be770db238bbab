/*
 * An older Glide module that registers the AttachmentInfoDTO loader with the app's shared OkHttp
 * client. It leaves Glide's builder options untouched.
 */
package com.oplus.community.common.ui.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.oplus.community.common.net.OkHttpClientInstance
import com.oplus.community.model.entity.AttachmentInfoDTO
import java.io.InputStream

/**
 * Glide global options, configuration and replace registry class.
 */
@Deprecated("OrbitGlideModule is deprecated, use 'OrbitLibraryGlideModule' instead.", replaceWith = ReplaceWith("OrbitLibraryGlideModule"))
class OrbitGlideModule : GlideModule {

    companion object {

        private const val TAG = "Initializer"
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // noop
    }

    /**
     * Prepending means Glide tries this loader before any loader registered earlier for the same
     * model and data types.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // register the AttachmentInfoDTO model loader to Glide
        registry.prepend(
            AttachmentInfoDTO::class.java,
            InputStream::class.java,
            OrbitImageModelLoader.Factory(OkHttpClientInstance.okHttpClient)
        )
    }
}
