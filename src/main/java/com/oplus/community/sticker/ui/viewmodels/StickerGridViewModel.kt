/*
 * Exposes the recently sent emoji list to the sticker grid as LiveData, and passes newly sent
 * emoji to the repository, which holds that list.
 */
package com.oplus.community.sticker.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.oplus.community.sticker.repository.StickerRepository
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StickerGridViewModel @Inject constructor(
    private val repository: StickerRepository
) : ViewModel() {

    /**
     * The block emits a single snapshot when the LiveData is first observed; emoji added later are
     * not pushed from this block.
     */
    val recentlyEmojiFlowLatest: LiveData<List<Sticker>> = liveData {
        // No recent emoji yet reads as an empty row.
        emit(repository.getRecentlySentEmojisLatest().orEmpty())
    }

    fun addRecentlySentEmoji(value: EmojiSticker) {
        repository.addRecentlySentEmoji(value)
    }
}
