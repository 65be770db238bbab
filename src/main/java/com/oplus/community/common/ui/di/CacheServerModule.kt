/*
 * Provides one HttpProxyCacheServer for the whole app through Hilt, built from the application
 * context so it outlives any single screen.
 */
package com.oplus.community.common.ui.di

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.oplus.community.common.ui.custommedia.CommunityHeaderInjector
import com.oplus.community.common.ui.getDiskCacheDirectory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * provide video play cache server
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("MagicNumber")
object CacheServerModule {

    /**
     * Scoped to SingletonComponent, so every injection point shares this one proxy and its disk
     * cache.
     */
    @Provides
    @Singleton
    fun providesHttpProxyCacheServer(
        @ApplicationContext context: Context,
    ): HttpProxyCacheServer {
        // Adds CommunityHeaderInjector's headers to proxied requests and caps the cache at
        // 1024L*1024*1024 = 1,073,741,824 bytes; the Long literal keeps the product from
        // overflowing Int.
        return HttpProxyCacheServer.Builder(context)
            .headerInjector(CommunityHeaderInjector)
            .cacheDirectory(context.getDiskCacheDirectory())
            .maxCacheSize(1024L * 1024 * 1024)
            .build()
    }
}
