/*
 * Maps the CommonRepository interface to DefaultCommonRepository for injection within
 * ViewModel-scoped graphs.
 */
package com.oplus.community.data

import com.oplus.community.common.repository.CommonRepository
import com.oplus.community.data.repository.DefaultCommonRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
internal abstract class CommonModule {
    /**
     * This binding is unscoped, so any instance reuse depends on DefaultCommonRepository's own
     * scope.
     */
    @Binds
    abstract fun bindMyCirclesRepository(defaultCommonRepository: DefaultCommonRepository): CommonRepository
}
