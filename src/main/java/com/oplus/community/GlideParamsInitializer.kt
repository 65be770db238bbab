/*
 * An androidx.startup initializer that gets the Glide singleton for the app context and registers
 * the OrbitLibraryGlideModule components on its registry.
 */
package com.oplus.community

import android.content.Context
import androidx.startup.Initializer
import com.bumptech.glide.Glide
import com.oplus.community.common.ui.glide.OrbitLibraryGlideModule

/**
 * Gives Glide the community's loaders (OkHttp for web images, attachments by their DTO) before the
 * image viewers start; without the Glide annotation processor nothing else registers the
 * [OrbitLibraryGlideModule].
 */
class GlideParamsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val glide = Glide.get(context)
        // Calls registerComponents by hand with the live registry, so the module's components are
        // added to the Glide instance already in use.
        OrbitLibraryGlideModule().registerComponents(context, glide, glide.registry)
    }

    /**
     * Declares no dependencies, so it does not wait for any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
