/*
 * StickerManager keeps the sticker packs on offer and publishes them as one list on a shared flow
 * that replays the latest value. The list is the default packs followed by the packs the server
 * announces. checkStickerPackUpdateAtRightTime fetches the server list from the repository and
 * passes it to submitStickerPacks. Under a mutex, submitStickerPacks replaces the stored server
 * list and reconciles it with the packs already on disk in preprocessStickerPacks, deleting local
 * folders that are stale, then emits. When the UI asks for a pack through loadStickerPack, it
 * either starts a background download or reports the pack as available through the pack's status
 * listener.
 */
package com.oplus.community.sticker.core

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.core.content.FileProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.community.sticker.Constants
import com.oplus.community.sticker.download.DownloadTask
import com.oplus.community.sticker.entity.StickerPackInfo
import com.oplus.community.sticker.entity.mapToSticker
import com.oplus.community.sticker.entity.toDownloadInfo
import com.oplus.community.sticker.entity.toStickerPack
import com.oplus.community.sticker.repository.DefaultStickerRepository
import com.oplus.community.sticker.repository.StickerRepository
import com.oplus.community.sticker.ui.entity.ImageSticker
import com.oplus.community.sticker.ui.entity.StickerPack
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal object StickerManager {
    private const val TAG = "StickerManager"
    /**
     * Thirty minutes, or 1,800,000 ms. It is compared against SystemClock.elapsedRealtime, so
     * changes to the wall clock do not affect the throttle.
     */
    private val MINIMUM_DETECTION_INTERVAL = TimeUnit.MINUTES.toMillis(30)

    private val stickerRepository: StickerRepository = DefaultStickerRepository()

    /**
     * Cache filled the first time getDefaultPacks runs; null means the default packs have not been
     * built yet.
     */
    private var mDefaultPacks: List<StickerPack>? = null
    private val localStickerPackInfos = mutableListOf<StickerPackInfo>()
    private val serverStickerPackInfos = mutableListOf<StickerPackInfo>()
    private var stickerPacks = mutableListOf<StickerPack>()
    private var lastDetectionTime = 0L
    private val stickerPackMutex = Mutex()

    /**
     * With replay = 1, a collector that subscribes late still receives the most recently emitted
     * list.
     */
    private val _stickerPackFlow = MutableSharedFlow<List<StickerPack>>(replay = 1)
    val stickerPackFlow: Flow<List<StickerPack>> = _stickerPackFlow

    init {
        // Runs on first access to the object. It takes the same lock as submitStickerPacks so the
        // two emissions cannot interleave; if no submission has finished yet, this emits the
        // default packs alone.
        BaseApp.instance.mainScope.launch(Dispatchers.IO) {
            stickerPackMutex.withLock {
                _stickerPackFlow.emit(getDefaultPacks() + stickerPacks)
            }
        }
    }
    private fun getDefaultPackTypes() = arrayOf(
        StickerPack.Type.TYPE_EMOJI
    )

    private suspend fun loadDefaultPacks(): List<StickerPack> {
        val packTypes = getDefaultPackTypes()
        // mapNotNull drops any type for which newLocalPack returns null.
        return packTypes.mapNotNull {
            StickerPack.newLocalPack(it)
        }
    }

    /**
     * This check-then-fill is not guarded on its own; inside this object it is only called while
     * stickerPackMutex is held.
     */
    private suspend fun getDefaultPacks(): List<StickerPack> {
        if (mDefaultPacks != null) {
            return mDefaultPacks!!
        }

        return loadDefaultPacks().apply {
            mDefaultPacks = this
        }
    }

    private suspend fun loadLocalStickerPack(): Boolean {
        // Replaces the local list with what StickerParser reads from disk; the Boolean is addAll's
        // result and the only caller ignores it.
        return withContext(Dispatchers.IO) {
            localStickerPackInfos.let {
                it.clear()
                it.addAll(StickerParser.loadLocalStickerPacks())
            }
        }
    }

    // prepare all sticker packs, include local and server packs
    private suspend fun preprocessStickerPacks() {
        stickerPacks.clear()
        loadLocalStickerPack()

        if (localStickerPackInfos.isEmpty()) {
            stickerPacks.addAll(serverStickerPackInfos.map {
                it.toStickerPack(null)
            })
            return
        }

        // remove local packs that are no longer on the server
        removeOutdatedStickerPacks()

        // Example: server has A v2 and B v1, local has A v1, B v1 and C v1.
        // removeOutdatedStickerPacks already deleted C; A's versions differ, so local A and its
        // folder are dropped and A comes from server data; B matches, so it uses the stickers in
        // its local folder. The result follows server order.
        serverStickerPackInfos.forEach { serverPackInfo ->
            val packId = serverPackInfo.id
            val stickerPack = serverPackInfo.toStickerPack()

            val localPackInfo = localStickerPackInfos.firstOrNull {
                it.id == packId
            }

            if (localPackInfo != null) {
                if (serverPackInfo.version == localPackInfo.version) {
                    // the version of the server matches the local,
                    // meaning there is no update, and use downloaded local resources
                    stickerPack.stickers =
                        localPackInfo.stickers.mapToSticker(localPackInfo.folderName)
                    stickerPack.status = 2
                } else {
                    // version not matched, remove the local pack
                    localStickerPackInfos.remove(localPackInfo)
                    delete(localPackInfo)
                }
            }
            stickerPacks.add(stickerPack)
        }
    }

    private fun removeOutdatedStickerPacks() {
        // associateBy keys packs by id; if the server repeats an id, the last entry wins, which is
        // enough for this membership test.
        val serverPackId = serverStickerPackInfos.associateBy {
            it.id
        }

        // An explicit iterator lets entries be removed while the list is being walked without a
        // ConcurrentModificationException.
        val iterator = localStickerPackInfos.listIterator()
        while (iterator.hasNext()) {
            val localPackInfo = iterator.next()
            if (serverPackId[localPackInfo.id] == null) {
                iterator.remove()
                delete(localPackInfo)
            }
        }
    }

    private fun startDownload(stickerPackInfo: StickerPackInfo, stickerPack: StickerPack) {
        val downloadInfo = stickerPackInfo.toDownloadInfo(stickerPack)

        if (downloadInfo != null) {
            stickerPack.status = 3
            BaseApp.instance.mainScope.launch(Dispatchers.IO) {
                DownloadTask(downloadInfo).downloadTo(stickerRepository)
            }
        } else {
            stickerPack.status = 1
        }
    }

    fun submitStickerPacks(servies: List<StickerPackInfo>) {
        // The server list is snapshotted on the calling thread and replaced on the IO coroutine
        // under the lock, so one submission is processed and emitted at a time.
        val packInfos = servies.toList()
        BaseApp.instance.mainScope.launch(Dispatchers.IO) {
            stickerPackMutex.withLock {
                serverStickerPackInfos.clear()
                serverStickerPackInfos.addAll(packInfos)
                preprocessStickerPacks()
                _stickerPackFlow.emit(getDefaultPacks() + stickerPacks)
            }
        }
    }

    fun getStickerCoverUri(context: Context, sticker: ImageSticker): Uri? {
        // Resolves stickerDir/folderName/coverFileName and returns null when that file does not
        // exist.
        return getLocalUriByName(
            context,
            sticker.folderName + File.separatorChar + sticker.coverFileName
        )
    }

    fun getStickerPreviewUri(context: Context, sticker: ImageSticker): Uri? {
        return getLocalUriByName(
            context,
            sticker.folderName + File.separatorChar + sticker.previewFileName
        )
    }

    private fun delete(pack: StickerPackInfo) {
        // A pack with no folderName leaves the disk untouched.
        pack.folderName?.let {
            File(Constants.stickerDir, it).deleteRecursively()
        }
    }

    fun loadStickerPack(stickerPack: StickerPack) {
        // Only image packs with status 0 do anything. A pack id the server list does not contain
        // returns silently, and a missing or differing local version triggers a download.
        if (stickerPack.type == StickerPack.Type.TYPE_IMAGE) {
            if (stickerPack.status == 0) {
                val packInfo = serverStickerPackInfos.firstOrNull {
                    it.id == stickerPack.id
                }

                val localPackInfo = localStickerPackInfos.firstOrNull {
                    it.id == stickerPack.id
                }

                if (packInfo == null) {
                    return
                }

                if (localPackInfo == null || packInfo.version != localPackInfo.version) {
                    startDownload(packInfo, stickerPack)
                } else {
                    stickerPack.status = 2
                    // With matching versions the listener receives the directory stickerDir/name;
                    // non-image packs below are reported available with no directory.
                    stickerPack.statusListener?.onAvailable(
                        File(Constants.stickerDir, stickerPack.name)
                    )
                }
            }
        } else {
            stickerPack.status = 2
            stickerPack.statusListener?.onAvailable(null)
        }
    }

    private fun getLocalUriByName(context: Context, fileName: String): Uri? {
        val file = getLocalFileByName(fileName)
        return file?.let {
            // Uses the authority packageName + ".fileProvider", which must match the provider
            // declared in the manifest, and passes the relative name as the display name.
            FileProvider.getUriForFile(
                context, context.packageName + ".fileProvider", it, fileName
            )
        }
    }

    private fun getLocalFileByName(fileName: String): File? {
        val file = File(Constants.stickerDir, fileName)
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    fun checkStickerPackUpdateAtRightTime(force: Boolean = false) {
        // Runs when forced, when no check has succeeded yet (0), or when more than 30 minutes have
        // passed since the last one.
        if ((force || lastDetectionTime == 0L ||
                SystemClock.elapsedRealtime() - lastDetectionTime > MINIMUM_DETECTION_INTERVAL)
        ) {
            // The timestamp is set before the request, so calls inside the window are skipped
            // while a fetch is still running.
            lastDetectionTime = SystemClock.elapsedRealtime()
            BaseApp.instance.mainScope.launch(Dispatchers.IO) {
                try {
                    val result = stickerRepository.getStickerPacks()
                    result.data?.let {
                        submitStickerPacks(it)
                    }
                } catch (e: Exception) {
                    // Resetting to 0 lets the next call retry at once. A response with null data
                    // keeps the timestamp and submits nothing.
                    lastDetectionTime = 0
                    LogUtils.e(TAG, "Get sticker packs error.", e)
                }

            }
        }
    }
}
