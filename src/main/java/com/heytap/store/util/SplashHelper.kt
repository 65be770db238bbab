/*
 * Caches the splash-screen configuration from the server as JSON in EasyDataStore and
 * pre-downloads its media. requestSplashInfo fetches the data on an IO thread and passes it to
 * onSplashInfoCallback. That method merges it into splashInfo through updateSplashInfo, writes the
 * result to the store, and starts an image or video download only when the media changed or
 * nothing was cached. A finished video download writes its file path back into splashInfo and
 * caches it again. splashInfo is loaded from the store asynchronously at construction, so the
 * getters fall back to the stored copy while it is still null.
 */
package com.heytap.store.util

import android.annotation.SuppressLint
import com.blankj.utilcode.util.PathUtils
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.DownloadUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.entity.ImageParam
import com.heytap.store.base.core.widget.enums.ImageShapeType
import com.heytap.store.bean.MediaType
import com.heytap.store.context.AppContext
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.http.response.splash.SplashInfoResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class SplashHelper private constructor() {

    companion object {
        fun get(): SplashHelper = instance

        private val instance: SplashHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SplashHelper()
        }

        const val SPLASH_MEDIA = "splash_media"
        const val SPLASH_VIDEO_NAME = "splashVideo"
    }

    private var splashInfo: SplashInfoResponse? = null

    init {
        initData()
    }

    /**
     * Called after every change so the stored copy follows the in-memory one, including after it
     * has been cleared to null.
     */
    private fun cacheSplashInfo() {
        val splashInfoCacheStr = Gsons.toJson(splashInfo)
        EasyDataStore.putStringData(SPLASH_MEDIA, splashInfoCacheStr)
    }

    /**
     * The downloaded result is not kept here; only errors are logged.
     */
    private fun downloadSplashImage(url: String) {
        val imageParam = ImageParam(AppContext.me(), ImageShapeType.SQUARE).url(url)
        Observable
            .just(imageParam)
            .subscribeOn(Schedulers.io())
            .map { ImageLoader.get().downloadImage(AppContext.me(), imageParam) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--downloadSplashImage--"))
    }

    private fun getCacheSplashInfo(): SplashInfoResponse? {
        val cacheSplashInfoStr = EasyDataStore.getStringData(SPLASH_MEDIA, "")
        // A null or blank stored string means nothing is cached; otherwise the JSON is parsed back
        // into a SplashInfoResponse.
        return if (cacheSplashInfoStr.isNullOrBlank()) {
            return null
        } else {
            Gsons.fromJson(cacheSplashInfoStr, SplashInfoResponse::class.java)
        }
    }

    private fun getDownloadTaskListener(): DownloadListener2 {
        return object : DownloadListener2() {
            override fun taskStart(task: DownloadTask) {
            }

            /**
             * Only a COMPLETED download records the file's absolute path and persists it.
             * realCause is logged whenever present, whatever the end cause.
             */
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                if (cause == EndCause.COMPLETED) {
                    splashInfo?.videoPath = task.file!!.absolutePath
                    cacheSplashInfo()
                }
                if (realCause != null) {
                    LogUtils.d("splash video download error: ${realCause.message}")
                }
            }
        }
    }

    private fun initData() {
        // Runs off the calling thread, so splashInfo can still be null for a short time after
        // construction.
        doAsync {
            splashInfo = getCacheSplashInfo()
        }
    }

    /**
     * Example cases: null data clears splashInfo and caches that, with no download; first data
     * with no cache is stored, cached and its media downloaded; data with the same type and url
     * only refreshes previewTime and action.
     */
    private fun onSplashInfoCallback(data: SplashInfoResponse?) {
        val splashUpdated = updateSplashInfo(data)
        cacheSplashInfo()
        if (splashUpdated) {
            return
        }
        if (data != null && !data.mediaUrl.isNullOrEmpty()) {
            if (data.mediaType == MediaType.IMAGE.type) {
                downloadSplashImage(data.mediaUrl!!)
            } else {
                downloadSplashVideo(data.mediaUrl!!)
            }
        }
    }

    /**
     * Returns true when no download is needed, that is when data is null or when the cached media
     * type and url equal the new ones. Into an existing cached object only previewTime, action and
     * mediaUrl are copied, so its other fields, such as read and videoPath, stay as they were.
     */
    private fun updateSplashInfo(data: SplashInfoResponse?): Boolean {
        if (data == null) {
            splashInfo = null
            return true
        }
        val cacheSplashInfo = splashInfo
        if (cacheSplashInfo == null) {
            splashInfo = data
            return false
        } else {
            if (cacheSplashInfo.previewTime != data.previewTime) {
                cacheSplashInfo.previewTime = data.previewTime
            }
            if (cacheSplashInfo.action != data.action) {
                cacheSplashInfo.action = data.action
            }
            // Computed before mediaUrl is overwritten; if it came after, the url comparison would
            // always match.
            val sameMedia = cacheSplashInfo.mediaType == data.mediaType && cacheSplashInfo.mediaUrl == data.mediaUrl
            if (cacheSplashInfo.mediaUrl != data.mediaUrl) {
                cacheSplashInfo.mediaUrl = data.mediaUrl
            }
            return sameMedia
        }
    }

    /**
     * The task runs on the doAsync thread and always writes "splashVideo" in the internal cache
     * directory, so each new video takes the same file name.
     */
    fun downloadSplashVideo(url: String) {
        doAsync {
            val downloadTask =
                DownloadUtils.getDownloadTask(
                    url,
                    PathUtils.getInternalAppCachePath(),
                    SPLASH_VIDEO_NAME
                )
            downloadTask.execute(getDownloadTaskListener())
        }
    }

    fun getSplashInfo(): SplashInfoResponse? {
        // The fallback reads the store without assigning splashInfo, so it parses the JSON again
        // on each call until splashInfo is set.
        return splashInfo ?: getCacheSplashInfo()
    }

    /**
     * The callback runs on the doAsync thread. A missing splashInfo is filled from the store
     * first, so later calls reuse it.
     */
    fun getSplashInfoAsync(callback: (SplashInfoResponse?) -> Unit) {
        doAsync {
            if (splashInfo != null) {
                callback(splashInfo)
            } else {
                splashInfo = getCacheSplashInfo()
                callback(splashInfo)
            }
        }
    }

    /**
     * Does nothing until some splash info is loaded; otherwise it marks the entry read and
     * persists that.
     */
    fun readSplashInfo() {
        if (splashInfo == null) {
            return
        }
        splashInfo?.read = true
        cacheSplashInfo()
    }

    @SuppressLint("CheckResult")
    fun requestSplashInfo() {
        // There is no observeOn, so onSplashInfoCallback runs on the IO thread; request errors are
        // only logged.
        RetrofitManager.getApiService(StoreService::class.java)
            .getSplashInfo()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                LogUtils.d("SplashHelper data=${it.data}")
                onSplashInfoCallback(it.data)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getSplashInfo"))
    }

}
