/*
 * Provides one application-lifetime CoroutineScope, qualified with @ApplicationScope, running on
 * the Default dispatcher injected from DispatchersModule.
 */
package com.oplus.community.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
internal object CoroutineScopesModule {

    @Provides
    @Singleton
    @ApplicationScope
    fun providesCoroutineScope(@Dispatcher(CommunityDispatchers.Default) dispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling its siblings or the
        // scope.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

}
