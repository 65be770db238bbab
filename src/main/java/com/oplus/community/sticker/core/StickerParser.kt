/*
 * Reads installed sticker packs from disk on the IO dispatcher. Each subdirectory of the sticker
 * directory holds a stickerPack.json file, which is parsed into a pack description and tagged with
 * its folder name.
 */
package com.oplus.community.sticker.core

import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.sticker.Constants
import com.oplus.community.sticker.entity.StickerPackInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StickerParser {

    private const val TAG = "StickerParser"

    suspend fun loadLocalStickerPacks(): List<StickerPackInfo> {
        val stickerPacks = mutableListOf<StickerPackInfo>()
        withContext(Dispatchers.IO) {
            // listFiles returns null when the directory is missing or unreadable, and the result
            // is then an empty list. Packs come back in the order the file system lists them.
            Constants.stickerDir.listFiles { file -> file.isDirectory }?.forEach { dir ->
                try {
                    val configFile = File(dir, "stickerPack.json")
                    val config = GsonUtils.fromJson(configFile.readText(), StickerPackInfo::class.java)
                        ?: return@forEach
                    config.folderName = dir.name
                    stickerPacks.add(config)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "Read sticker pack error.", e)
                }
            }
        }
        return stickerPacks
    }

}
