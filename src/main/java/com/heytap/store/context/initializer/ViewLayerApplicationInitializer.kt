/*
 * Sets up the shared resources helper and then the global image loader at startup. The image
 * loader is backed by a Coil engine with GIF and SVG decoding turned on.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.resources.CoilImageEngine
import com.heytap.store.base.core.widget.resources.ResourcesDelegate
import com.heytap.store.base.core.widget.resources.ResourcesHelper

/**
 * Resource lookups on this class are delegated to the ResourcesHelper singleton, the same object
 * that initialize sets up.
 */
class ViewLayerApplicationInitializer : ApplicationInitializer,
    ResourcesDelegate by ResourcesHelper {

    companion object : ApplicationInitializerCreator<ViewLayerApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): ViewLayerApplicationInitializer {
            return ViewLayerApplicationInitializer()
        }
    }

    private fun initNewImageLoader(application: Application) {
        val imageLoader = ImageLoader.Builder(
            CoilImageEngine.Builder(application)
                .supportGif(true)
                .supportSvg(true)
                .build()
        )
        // ImageLoader.init stores the built loader for app-wide use. The builder is given only the
        // engine, so no other loader options are set here.
        ImageLoader.init(imageLoader)
    }

    override fun initialize(application: Application) {
        ResourcesHelper.initialize(application)
        initNewImageLoader(application)
    }
}
