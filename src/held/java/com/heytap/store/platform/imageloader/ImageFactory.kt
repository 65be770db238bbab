/*
 * Process-wide holder for ImageLoaderConfig. init stores it and initializes the engine with its
 * cacheConfig. getMainFileCache captures the engine once, so a later setConfig leaves the
 * FileCache unchanged.
 */
package com.heytap.store.platform.imageloader

object ImageFactory {
    private var config: ImageLoaderConfig? = null
    private var fileCache: FileCache? = null

    fun getConfig(): ImageLoaderConfig? {
        return config
    }

    fun setConfig(config: ImageLoaderConfig?) {
        ImageFactory.config = config
    }

    fun getMainFileCache(): FileCache? {
        if (fileCache == null) {
            fileCache = config?.imageEngine
        }
        return fileCache
    }

    fun init(config: ImageLoaderConfig?) {
        ImageFactory.config = config
        config?.imageEngine?.init(config.cacheConfig)
    }
}
