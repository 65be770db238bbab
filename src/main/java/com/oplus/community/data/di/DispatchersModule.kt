/*
 * Supplies coroutine dispatchers under @Dispatcher qualifiers, so consumers receive them through
 * injection.
 */
package com.oplus.community.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
internal object DispatchersModule {

    /**
     * Unscoped, but Dispatchers.Default is a single object, so every injection shares one pool.
     */
    @Provides
    @Dispatcher(CommunityDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    /**
     * Meant for blocking work such as disk or network calls.
     */
    @Provides
    @Dispatcher(CommunityDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

}
