package com.oplus.community.sticker.entity

import android.net.Uri
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.FileIOUtils
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.sticker.Constants
import com.oplus.community.sticker.core.util.directoryName
import com.oplus.community.sticker.core.util.writeConfig
import com.oplus.community.sticker.download.DownloadInfo
import com.oplus.community.sticker.ui.entity.ImageSticker
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "StickerPackInfo-Ext"
private const val STICKER_CONFIG_VERSION = 1

/**
 * A null icon gives null. Uri.parse does not validate, so a malformed string still yields a Uri.
 */
fun StickerPackInfo.getIconUri(): Uri? {
    return icon?.let {
        Uri.parse(it)
    }
}

/**
 * A null list gives null. Every resulting ImageSticker shares the same folder value.
 */
fun List<StickerInfo>?.mapToSticker(folder: String?): List<Sticker>? {
    return this?.map {
        ImageSticker(it.id, it.name, folder, it.stickerFileName, it.previewFileName, it.stickerUrl, it.previewUrl)
    }
}

/**
 * When the config file is missing, the whole sticker directory is deleted before a fresh version-1
 * config is written, so any packs already installed are erased. If toJson returns null, no file is
 * written, and the next call wipes the directory again.
 */
suspend fun prepareStickerFolder(configPath: String) = withContext(Dispatchers.IO) {
    val configFile = File(Constants.stickerDir, configPath)
    if (!configFile.exists()) {
        Constants.stickerDir.deleteRecursively()
        configFile.parentFile?.mkdirs()
        GsonUtils.toJson(StickerConfig(STICKER_CONFIG_VERSION))?.also {
            configFile.writeText(it)
        }
    }
}

private suspend fun readStickerConfigVersion(configFile: File): Int = withContext(Dispatchers.IO) {
    val json = configFile.readText()
    val config = GsonUtils.fromJson(json, StickerConfig::class.java)
    // An unreadable config counts as version 0.
    config?.version ?: 0
}

fun StickerPackInfo.toDownloadInfo(statusPack: StickerPack? = null): DownloadInfo? {
    // With no zip URL or no SHA-256 value, no download job is built.
    val downloadUrl = zipUrl ?: return null
    val shaValue = zipSha256 ?: return null
    return DownloadInfo(
        downloadUrl,
        id,
        version,
        shaValue,
        name.toString(),
        {
            onProgressChanged { progress ->
                statusPack?.statusListener?.onDownloading(progress)
            }
            onSuccess { stickerPackFile ->
                try {
                    statusPack?.statusListener?.onDownloaded()
                    // Failures during unzip, rename or parsing are caught inside this coroutine.
                    BaseApp.instance.mainScope.launch(Dispatchers.IO) {
                        try {
                            prepareStickerFolder("sticker_config")
                            // Each install unzips into a new temp directory, so a partly extracted
                            // archive never lands under the sticker directory itself.
                            val tmpDir = Files.createTempDirectory("sticker_").toFile()
                            val resultDir = FileIOUtils.unzip(stickerPackFile, tmpDir) { progress ->
                                statusPack?.status = 4
                                statusPack?.statusListener?.onExtracting(progress)
                            }
                            val dest = File(Constants.stickerDir, this@toDownloadInfo.directoryName)
                            // The rename result is not checked; if it fails, reading stickerPack.json
                            // from dest below throws and the catch marks the pack failed.
                            resultDir?.renameTo(dest)

                            val jsonContent = File(dest, "stickerPack.json").readText()
                            val stickerPack = GsonUtils.fromJson(jsonContent, StickerPackInfo::class.java)
                            // Status 1 is set here on the main thread, the same way as in the
                            // catch below.
                            if (stickerPack == null) {
                                withContext(Dispatchers.Main) {
                                    statusPack?.status = 1
                                    statusPack?.statusListener?.onError(IllegalStateException("Invalid stickerPack.json"))
                                }
                                return@launch
                            }

                            this@toDownloadInfo.writeConfig(File(dest, "stickerPack.json"), stickerPack.stickers)

                            // don't forget remove zip file
                            stickerPackFile.delete()
                            // Listener and status updates switch to Main, while the extraction
                            // callback above runs on the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                // Stickers are ordered by their sort field before mapping. For
                                // example, sorts 3, 1, 2 become the order 1, 2, 3, and all use
                                // dest.name as their folder.
                                statusPack?.stickers = stickerPack.stickers?.sortedBy { it.sort }.mapToSticker(dest.name)
                                statusPack?.status = 2
                                statusPack?.statusListener?.onAvailable(File(Constants.stickerDir, dest.name))
                            }
                        } catch (e: Exception) {
                            LogUtils.e(TAG, null, e)
                            withContext(Dispatchers.Main) {
                                statusPack?.statusListener?.onError(e)
                                statusPack?.status = 1
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, null, e)
                    statusPack?.statusListener?.onError(e)
                    statusPack?.status = 1
                }
            }
            // Download failures go to the listener and are also recorded to analytics. Unzip
            // failures are only logged.
            onFailure { throwable ->
                statusPack?.status = 1
                statusPack?.statusListener?.onError(throwable)
                AnalyticsHelper.recordException(throwable)
            }
        }
    )
}

/**
 * Always yields an image-type pack with no icon resource. Its icon comes from getIconUri, and the
 * stickers are passed through as given.
 */
fun StickerPackInfo.toStickerPack(stickers: List<Sticker>? = null): StickerPack {
    return StickerPack(
        id = id,
        name = name.toString(),
        type = StickerPack.Type.TYPE_IMAGE,
        iconResId = null,
        iconUri = getIconUri(),
        _stickers = stickers,
    )
}
