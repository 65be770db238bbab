/*
 * Exposes DefaultGlobalRepository as the app's GlobalRepository through the singleton component.
 */
package com.oplus.community.data

import com.oplus.community.common.repository.GlobalRepository
import com.oplus.community.data.repository.DefaultGlobalRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal abstract class GlobalSettingModule {
    @Binds
    @Singleton
    abstract fun bindGlobalRepository(defaultGlobalSettingRepository: DefaultGlobalRepository): GlobalRepository
}
