/*
 * Names sticker pack files and folders by hashing a "#id#version#sha" key with MD5, and writes a
 * pack's JSON config with its sticker list.
 */
package com.oplus.community.sticker.core.util

import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.sticker.download.DownloadInfo
import com.oplus.community.sticker.entity.StickerInfo
import com.oplus.community.sticker.entity.StickerPackInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8

private const val STICKER_PACK_SUFFIX_NAME = ".zip"

/**
 * A 32-character MD5 hex string plus ".zip", so the name changes whenever id, version or hash
 * changes.
 */
val DownloadInfo.cacheName: String
    get() = "#$id#$version#$sha256".encodeUtf8()
        .md5().hex() + STICKER_PACK_SUFFIX_NAME

val StickerPackInfo.directoryName: String
    get() = "#$id#$version#$zipSha256".encodeUtf8()
        .md5().hex()

fun StickerPackInfo.buildWithStickers(stickers: List<StickerInfo>?) = StickerPackInfo(
    id, version, sort, name, icon, zipUrl, zipSha256, stickers
)

suspend fun StickerPackInfo.writeConfig(configFile: File, stickers: List<StickerInfo>?) {
    withContext(Dispatchers.IO) {
        // Overwrites the file on the IO dispatcher; a null JSON result throws instead of writing.
        configFile.writeText(GsonUtils.toJson(buildWithStickers(stickers)) ?: throw IllegalArgumentException("Write sticker pack config file error."))
    }
}
