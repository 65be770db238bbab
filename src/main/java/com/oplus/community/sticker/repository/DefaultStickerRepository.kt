/*
 * Fetches sticker packs and downloads files over the network, and keeps a history of recently sent
 * emojis as one JSON string under the DataStore key "key_recently_sent_emojis". Reads of that
 * history go through jsonToStickerList, which parses RecentlyEmoji records, orders them and turns
 * them into EmojiSticker values. addRecentlySentEmoji reads the same key, merges in the new emoji
 * and writes the string back. Network calls go to the StickerServiceProxy returned by
 * OrbitServer.use.
 */
package com.oplus.community.sticker.repository

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.sticker.entity.RecentlyEmoji
import com.oplus.community.sticker.entity.StickerPackInfo
import com.oplus.community.sticker.entity.toRecentlyEmoji
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("LOCAL_VARIABLE_ASYMMETRIC_INVISIBLE_WARNING")
@ViewModelScoped
class DefaultStickerRepository @Inject constructor() : StickerRepository {
    /**
     * Created once per repository instance; both network methods call through its service field.
     */
    private val stickerService = OrbitServer.use(StickerService::class.java)

    override suspend fun getStickerPacks(): com.oplus.community.common.net.entity.Response<List<StickerPackInfo>> =
        stickerService.service.getStickerPacks()

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun getRecentlySentEmojis(): Flow<List<Sticker>?> {
        // Emits a freshly parsed list each time the stored string changes; the empty default maps
        // to null.
        return DataStore.getFlow("key_recently_sent_emojis", "").map {
            jsonToStickerList(it)
        }
    }

    override suspend fun getRecentlySentEmojisLatest(): List<Sticker>? = withContext(Dispatchers.IO) {
        // Reading and parsing both happen on the IO dispatcher, and any exception becomes null, so
        // callers see the same result for no history and for unreadable data.
        try {
            jsonToStickerList(DataStore.get<String>("key_recently_sent_emojis", ""))
        } catch (e: Exception) {
            null
        }
    }

    // Blank JSON yields null; otherwise newest emojis come first
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun jsonToStickerList(json: String): List<EmojiSticker>? {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build RecentlyEmoji items instead of maps.
        val listType = object : TypeToken<List<RecentlyEmoji>>() {}.type
        return GsonUtils.gson.fromJson<List<RecentlyEmoji>>(
            json.takeIf { it.isNotBlank() },
            listType
        )?.sortedByDescending { it.timestamp }?.map { EmojiSticker(it.id, it.name, it.codePoint) }
    }

    override fun addRecentlySentEmoji(emoji: EmojiSticker) {
        val listType = object : TypeToken<List<RecentlyEmoji>>() {}.type
        val list = GsonUtils.gson.fromJson<List<RecentlyEmoji>>(
            DataStore.get<String>("key_recently_sent_emojis", "")
                .takeIf { it.isNotBlank() }, listType
        ) ?: emptyList()
        val ml = list.toMutableList()
        // Matching on codePoint means re-sending an emoji replaces its old entry and so moves it
        // to the front, with no duplicate.
        ml.removeIf { it.codePoint == emoji.codePoint }
        ml.add(emoji.toRecentlyEmoji())
        // Keeps the 16 newest entries. With 16 stored and a new emoji, the list grows to 17 and
        // the oldest timestamp is dropped. Re-sending an emoji that is already stored keeps the
        // count at 16.
        val toWriteList = ml.sortedByDescending { it.timestamp }.take(16)
        // If serialization returns null, nothing is written and the old history stays.
        GsonUtils.toJson(toWriteList)?.let {
            DataStore.put("key_recently_sent_emojis", it)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    override suspend fun downloadFile(url: String): Response<ResponseBody> {
        // execute() blocks the calling thread until the response arrives. Because the endpoint is
        // marked @Streaming, the caller must read and close the body.
        return stickerService.service.downloadFile(url).execute()
    }
}
