/*
 * Sets up a Glide builder with a 20MB memory cache, a 100MB internal disk cache and default
 * request options, then stores two encrypted values in DataStore. The first value is recomputed on
 * every call and kept in sync, while the second is generated once and then kept.
 */
package com.oplus.community.model.entity.media

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.request.RequestOptions
import com.oplus.community.common.utils.k2 as otherParams2Key
import com.oplus.community.common.utils.k as otherParamsKey
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.MediaUtils

/**
 * A class for initializing Media of com.oplus.community.
 */
object MediaCacheInitializer {

    /**
     * 20MB
     */
    private const val MEMORY_CACHE_SIZE_BYTES = 1024 * 1024 * 20L

    /**
     * The value is recomputed each call but written only when it differs from the stored one. A
     * missing entry reads as "", so any non-empty value is stored on first run.
     */
    private fun syncInitParams(context: Context) {
        try {
            val key = otherParamsKey
            val value = MediaUtils.initOtherParams(context)
            if (value != DataStore.getStringEncrypt(context, key, "")) {
                DataStore.putStringEncryptSync(context, key, value)
            }
        } catch (e: Exception) {
            LogUtils.e("b", "initParams error", e)
        }
    }

    private fun initMissingParams(context: Context) {
        try {
            val key2 = otherParams2Key
            val value = DataStore.getStringEncrypt(context, key2, "")
            // The value is created only while the stored entry is empty. An empty result is stored
            // as empty and regenerated on the next call.
            if (value.isEmpty()) {
                val value = MediaUtils.initOtherParams2(context)
                DataStore.putStringEncryptSync(context, key2, value)
            }
        } catch (e: Exception) {
            LogUtils.e("d", "initParams error", e)
        }
    }

    fun initParams(context: Context) {
        val builder: GlideBuilder = GlideBuilder()
        val memoryCache = LruResourceCache(MEMORY_CACHE_SIZE_BYTES)
        builder.setMemoryCache(memoryCache)
        // 100 * 1024 * 1024 = 104,857,600 bytes, five times the memory cache.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024))
        val requestOptions: RequestOptions = RequestOptions()
        requestOptions.placeholder(android.R.drawable.star_on).error(android.R.drawable.stat_notify_error)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        builder.setDefaultRequestOptions(requestOptions)

        // Each step catches its own exceptions, so a failure in the first still lets the second
        // run.
        syncInitParams(context)
        initMissingParams(context)
    }
}
