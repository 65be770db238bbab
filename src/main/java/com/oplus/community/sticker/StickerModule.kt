/*
 * Tells Hilt to supply DefaultStickerRepository wherever a ViewModel-scoped dependency asks for a
 * StickerRepository.
 */
package com.oplus.community.sticker

import com.oplus.community.sticker.repository.DefaultStickerRepository
import com.oplus.community.sticker.repository.StickerRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface StickerModule {

    @Binds
    fun bindStickerRepository(repository: DefaultStickerRepository): StickerRepository
}
