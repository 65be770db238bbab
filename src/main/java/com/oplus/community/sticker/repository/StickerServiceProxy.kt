/*
 * Wraps a StickerService created by ServiceCreatorHelper. getStickerPacks here just forwards to
 * it. OrbitServer.use ignores its class argument and builds a new proxy on every call.
 */
package com.oplus.community.sticker.repository

import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.gateway.services.OrbitServiceProxy
import com.oplus.community.sticker.entity.StickerPackInfo

class StickerServiceProxy : OrbitServiceProxy {
    val service = ServiceCreatorHelper.serviceCreator.createService(StickerService::class.java)

    suspend fun getStickerPacks(): Response<List<StickerPackInfo>> =
        service.getStickerPacks()
}

@Suppress("UNUSED_PARAMETER")
fun OrbitServer.use(cls: Class<out StickerService>): StickerServiceProxy = StickerServiceProxy()
