/*
 * Binds CircleFollowingRepository to DefaultCircleFollowingRepository in the application-wide
 * singleton graph, making it injectable everywhere.
 */
package com.oplus.community.data

import com.oplus.community.data.repository.CircleFollowingRepository
import com.oplus.community.data.repository.DefaultCircleFollowingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DataModule {

    /**
     * This binding is unscoped, so whether one instance is shared depends on the implementation's
     * own scope.
     */
    @Binds
    internal abstract fun bindsCircleFollowingRepository(circleFollowingRepository: DefaultCircleFollowingRepository): CircleFollowingRepository

}
