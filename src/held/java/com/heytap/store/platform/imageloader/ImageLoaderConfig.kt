/*
 * Pairs disk cache settings with the engine that ImageFactory.init initializes.
 */
package com.heytap.store.platform.imageloader

open class ImageLoaderConfig(var cacheConfig: DiskCacheConfig?, var imageEngine: ImageEngine)
