/*
 * Hilt module, installed in the singleton component, that gives injected classes one app-wide
 * ImageRepository backed by DefaultImageRepository and one ImageService created through the shared
 * service creator.
 */
package com.oplus.community.data.ocs.api

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.data.ocs.repository.DefaultImageRepository
import com.oplus.community.data.ocs.repository.ImageRepository
import dagger.Binds
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OcsApiModule {
    @Binds
    @Singleton
    abstract fun bindImageRepository(repository: DefaultImageRepository): ImageRepository


    companion object {
        @Provides
        @Singleton
        fun provideImageService(): ImageService =
            ServiceCreatorHelper.serviceCreator.createService(ImageService::class.java)
    }
}
