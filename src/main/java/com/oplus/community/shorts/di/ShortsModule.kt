/*
 * Hilt module that maps three repository interfaces to their Default implementations, so view
 * models asking for ArenaRepository, GuideRepository or ShortsRepository receive
 * DefaultArenaRepository, DefaultGuideRepository or DefaultShortsRepository.
 */
package com.oplus.community.shorts.di

import com.oplus.community.internal.datasource.DefaultShortsRepository
import com.oplus.community.internal.datasource.ShortsRepository
import com.oplus.community.shorts.datasource.ArenaRepository
import com.oplus.community.shorts.datasource.DefaultArenaRepository
import com.oplus.community.shorts.datasource.DefaultGuideRepository
import com.oplus.community.shorts.datasource.GuideRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing in ViewModelComponent makes these bindings resolvable only from view models and their
 * dependencies, not from activity or singleton graphs.
 */
@InstallIn(ViewModelComponent::class)
@Module
internal interface ShortsModule {
    @Binds
    fun bindArenaRepository(repository: DefaultArenaRepository): ArenaRepository

    @Binds
    fun bindGuideRepository(repository: DefaultGuideRepository): GuideRepository

    @Binds
    fun bindShortsRepository(repository: DefaultShortsRepository): ShortsRepository
}
