/*
 * Contract for sticker data: the remote pack list, raw file downloads, and recent-emoji history
 * exposed as a continuous Flow, a one-shot read and a single add.
 */
package com.oplus.community.sticker.repository

import com.oplus.community.sticker.entity.StickerPackInfo
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

interface StickerRepository {
    suspend fun getStickerPacks(): com.oplus.community.common.net.entity.Response<List<StickerPackInfo>>
    fun getRecentlySentEmojis(): Flow<List<Sticker>?>

    suspend fun downloadFile(url: String): Response<ResponseBody>

    fun addRecentlySentEmoji(emoji: EmojiSticker)

    suspend fun getRecentlySentEmojisLatest(): List<Sticker>?
}
