/*
 * Retrofit endpoints: one fetches the pack list from a fixed path, the other fetches any absolute
 * URL and streams the body instead of buffering it.
 */
package com.oplus.community.sticker.repository

import com.oplus.community.common.net.entity.Response
import com.oplus.community.sticker.entity.StickerPackInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface StickerService {
    @GET("/operate/api/sticker/v1/packs/gets")
    suspend fun getStickerPacks(): Response<List<StickerPackInfo>>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
