/*
 * Tells Hilt to supply DefaultCircleJoinedListRepository wherever a CircleJoinedListRepository is
 * injected.
 */
package com.oplus.community.data

import com.oplus.community.data.repository.CircleJoinedListRepository
import com.oplus.community.data.repository.DefaultCircleJoinedListRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so ViewModels and their dependencies can inject it, but
 * singletons cannot.
 */
@InstallIn(ViewModelComponent::class)
@Module
internal abstract class CircleMineListModule {
    @Binds
    abstract fun bindCircleMineListRepository(defaultCircleMineListRepository: DefaultCircleJoinedListRepository): CircleJoinedListRepository
}
