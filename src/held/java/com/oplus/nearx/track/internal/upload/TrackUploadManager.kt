/*
 * Routes flush and upload requests for one appId. flush, flushAll and flushCache first check
 * consent and connectivity, then whether tracking is enabled in this process. If tracking is not
 * enabled here, the request goes to the track event provider through a ContentResolver call, and
 * nothing runs locally. Otherwise batches are uploaded by building a TrackUploadTask for each
 * upload type, data type and network type and running it directly. Count checks and single beans
 * are handed to Worker or RealtimeWorker as messages, and a single bean can also be uploaded at
 * once through TrackUploadWithTrackBeanTask.
 */
package com.oplus.nearx.track.internal.upload

import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.interfaces.TrackEventContract
import com.oplus.nearx.track.internal.upload.worker.RealtimeWorker
import com.oplus.nearx.track.internal.upload.worker.Worker
import com.oplus.nearx.track.internal.utils.NetworkUtil
import com.oplus.nearx.track.internal.utils.ProcessUtil
import com.oplus.nearx.track.internal.utils.logger

internal class TrackUploadManager(
    private val appId: Long,
    private val trackEventDao: TrackEventDao,
    private val remoteConfigManager: IRemoteConfig
) : ITrackUpload {

    companion object {
        private const val TAG = "TrackUploadManager"
    }

    /**
     * Receives timing and hash flush checks and non-realtime single beans. This manager is passed
     * in as a constructor argument.
     */
    internal val worker: Worker = Worker(appId, this)

    /**
     * Receives realtime flush checks and realtime single beans. HASH and TIMING flushes also send
     * it a flush message before running their own tasks.
     */
    internal val realTimeWorker = RealtimeWorker(appId, this)

    /**
     * Read once at construction and used only for the ContentResolver calls. The network checks
     * fetch the context again on each call.
     */
    private val context = GlobalConfigHelper.getContext()

    override fun flush(uploadType: Int, dataType: Int) {
        logger.d(TAG, "appId=[$appId] dataType=[$dataType] flush isMainProcess=${ProcessUtil.isMainProcess()}" +
                ", enableUploadProcess =${GlobalConfigHelper.enableTrackInCurrentProcess}, uploadType=$uploadType")
        // Order matters. The process check forwards the flush to the remote side as a side effect,
        // so short-circuiting means that forward happens only when consent and network are
        // available here.
        if (!isCanUpload() || !enableTrackInCurrentProcess()) {
            return
        }
        // REALTIME runs only the all-network realtime task and sends no worker message.
        if (uploadType == UploadType.REALTIME.value()) {
            flushRealTimeEvent(dataType)
            return
        }
        // Example: for HASH on mobile data, only the realtime nudge and the all-network hash task
        // run. On WiFi, the WiFi-only hash task runs as well.
        if (uploadType == UploadType.HASH.value()) {
            realTimeWorker.sendFlushMessage(dataType)
            flushHashAllNetEvent(dataType)
            if (NetworkUtil.isWifiNetwork(GlobalConfigHelper.getContext())) {
                flushHashWifiEvent(dataType)
            }
            return
        }
        // TIMING follows the same pattern as HASH, using timing tasks.
        if (uploadType == UploadType.TIMING.value()) {
            realTimeWorker.sendFlushMessage(dataType)
            flushTimingAllNetEvent(dataType)
            if (NetworkUtil.isWifiNetwork(GlobalConfigHelper.getContext())) {
                flushTimingWifiEvent(dataType)
            }
            return
        }
        // Any other upload type is only logged, and nothing is uploaded.
        logger.w(TAG, "uploadType=[$uploadType] is error")
    }

    /**
     * 上传指定数据类型的全部埋点，WIFI 事件仅在 WIFI 网络下上传
     */
    private fun flushAll(dataType: Int) {
        realTimeWorker.sendFlushMessage(dataType)
        // Timing tasks run before hash tasks, and all-network tasks before WiFi ones. Each task's
        // run returns before the next starts.
        flushTimingAllNetEvent(dataType)
        flushHashAllNetEvent(dataType)
        if (NetworkUtil.isWifiNetwork(GlobalConfigHelper.getContext())) {
            flushTimingWifiEvent(dataType)
            flushHashWifiEvent(dataType)
        }
    }

    override fun flushAll() {
        logger.d(TAG, "appId=[$appId] flushAll isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.enableTrackInCurrentProcess}")
        if (!isCanUpload() || !enableTrackInCurrentProcess()) {
            return
        }
        // BIZ is flushed before TECH, and each call repeats the WiFi check.
        flushAll(DataType.BIZ.value())
        flushAll(DataType.TECH.value())
    }

    /**
     * 当前进程不允许上传时，转交远程进程上传并返回 false
     */
    private fun enableTrackInCurrentProcess(): Boolean {
        if (!GlobalConfigHelper.enableTrackInCurrentProcess) {
            logger.d(TAG, "appId=[$appId] not allow upload in this process, it will be execute in main process")
            // Only the appId is forwarded, so the caller's upload type and data type are not
            // passed on.
            flushRemote(appId)
            return false
        }
        return true
    }

    private fun flushHashAllNetEvent(dataType: Int) {
        // These five helpers differ only in upload type and network type. Each builds a fresh task
        // and calls run on the caller's thread.
        TrackUploadTask(appId, UploadType.HASH.value(), dataType, EventNetType.NET_TYPE_ALL_NET, trackEventDao, remoteConfigManager).run()
    }

    private fun flushHashWifiEvent(dataType: Int) {
        TrackUploadTask(appId, UploadType.HASH.value(), dataType, EventNetType.NET_TYPE_WIFI, trackEventDao, remoteConfigManager).run()
    }

    private fun flushRealTimeEvent(dataType: Int) {
        TrackUploadTask(appId, UploadType.REALTIME.value(), dataType, EventNetType.NET_TYPE_ALL_NET, trackEventDao, remoteConfigManager).run()
    }

    private fun flushTimingAllNetEvent(dataType: Int) {
        TrackUploadTask(appId, UploadType.TIMING.value(), dataType, EventNetType.NET_TYPE_ALL_NET, trackEventDao, remoteConfigManager).run()
    }

    private fun flushTimingWifiEvent(dataType: Int) {
        TrackUploadTask(appId, UploadType.TIMING.value(), dataType, EventNetType.NET_TYPE_WIFI, trackEventDao, remoteConfigManager).run()
    }

    /**
     * 当前进程无法上传时调用此方法，通过 ContentProvider 交给远程进程上传
     * */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun flushRemote(appId: Long) {
        logger.d(TAG, "appId=[$appId] flushRemote")
        // Any exception from the call is caught and logged, and the request is then dropped with
        // no retry.
        runCatching {
            // The method name and Bundle keys used here form the contract with the provider at
            // AUTHORITY_URI.
            context.contentResolver.call(
                TrackEventContract.AUTHORITY_URI,
                "flush",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                })
        }.onFailure {
            logger.d(TAG, "appId=[$appId] flushRemote: error=$it")
        }
    }

    override fun flushWithTrackBean(trackBean: TrackBean) {
        // Only the process flag is checked here; consent and network are not checked.
        if (GlobalConfigHelper.enableTrackInCurrentProcess) {
            if (trackBean.upload_type == UploadType.REALTIME.value()) {
                realTimeWorker.sendFlushWithTrackBeanMessage(trackBean)
            } else {
                worker.sendFlushWithTrackBeanMessage(trackBean)
            }
        } else {
            flushWithTrackBeanRemote(appId, trackBean)
        }
    }

    private fun isCanUpload(): Boolean {
        // Both the CTA flag and a connected network are required. Either one being false blocks
        // the upload.
        val canUpload = GlobalConfigHelper.isCtaOpen() && NetworkUtil.isNetworkConnected(GlobalConfigHelper.getContext())
        if (!canUpload) {
            logger.d("UploadTaskStart", "appId=[$appId], flush isCanUpload:$canUpload")
        }
        return canUpload
    }

    /**
     * 当前进程无法上传时调用此方法，通过 ContentProvider 交给远程进程上传
     * */
    private fun flushWithTrackBeanRemote(appId: Long, trackBean: TrackBean) {
        logger.d(TAG, "appId=[$appId] flushWithTrackBeanRemote trackBean=$trackBean" +
                " enableUploadProcess=${GlobalConfigHelper.enableTrackInCurrentProcess}")
        runCatching {
            context.contentResolver.call(
                TrackEventContract.AUTHORITY_URI,
                "flushWithTrackBean",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    // The bean is sent as the string form of the JSON built by toJsonWhenRemote.
                    putString("trackBean", TrackBean.toJsonWhenRemote(trackBean).toString())
                })
        }.onFailure {
            logger.e(TAG, "appId=[$appId] trackBean=[$trackBean] flushWithTrackBeanRemote: error=$it")
        }
    }

    override fun flushCache() {
        logger.d(TAG, "appId=[$appId] flushCache isMainProcess=${ProcessUtil.isMainProcess()}," +
                " enableUploadProcess =${GlobalConfigHelper.enableTrackInCurrentProcess}")
        if (!isCanUpload() || !enableTrackInCurrentProcess()) {
            return
        }
        // Flushes only realtime events, BIZ before TECH, each as an all-network task.
        flushRealTimeEvent(DataType.BIZ.value())
        flushRealTimeEvent(DataType.TECH.value())
    }

    /**
     * @param uploadType 上报类型
     * @param dataType 埋点类型（业务数据埋点，技术数据埋点）
     * @param num 当前传入的埋点数量
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun flushCheckRemote(appId: Long, num: Int, uploadType: Int, dataType: Int) {
        logger.d(TAG, "appId=[$appId] flushCheckRemote count=$num, uploadType=$uploadType, dataType=$dataType" +
                " enableUploadProcess=${GlobalConfigHelper.enableTrackInCurrentProcess}")
        runCatching {
            context.contentResolver.call(
                TrackEventContract.AUTHORITY_URI,
                "flushCheck",
                null,
                Bundle().apply {
                    // The four keys mirror this method's parameters and are sent under the method
                    // name flushCheck.
                    putLong("appId", appId)
                    putInt("num", num)
                    putInt("uploadType", uploadType)
                    putInt("dataType", dataType)
                })
        }.onFailure {
            logger.d(TAG, "appId=[$appId] dataType=[$dataType] flushCheckRemote: error=$it")
        }
    }

    override fun flushChecked(count: Int, uploadType: Int, dataType: Int) {
        logger.d(TAG, "appId=[$appId] flushChecked count=$count, uploadType=$uploadType, dataType=$dataType, enableUploadProcess=${GlobalConfigHelper.enableTrackInCurrentProcess}")
        // No consent or network check happens here; the method only decides when the worker should
        // flush.
        if (GlobalConfigHelper.enableTrackInCurrentProcess) {
            when {
                uploadType == UploadType.REALTIME.value() -> realTimeWorker.sendFlushMessage(dataType)
                uploadType == UploadType.HASH.value() -> {
                    // Example: with a hash interval count of 10, a count of 12 flushes hash events
                    // now. A count of 3 schedules a flush after getHashUploadIntervalTime.
                    if (count >= remoteConfigManager.getHashUploadIntervalCount()) {
                        worker.sendHashFlushMessage(dataType)
                    } else {
                        worker.sendHashDelayFlushMessage(remoteConfigManager.getHashUploadIntervalTime(), dataType)
                    }
                }
                else -> {
                    if (count >= remoteConfigManager.getUploadIntervalCount()) {
                        worker.sendTimingFlushMessage(dataType)
                    } else {
                        worker.sendTimingDelayFlushMessage(remoteConfigManager.getUploadIntervalTime(), dataType)
                    }
                }
            }
        } else {
            flushCheckRemote(appId, count, uploadType, dataType)
        }
    }

    override fun notifyFlushUpload() {
        // Delegates straight to the worker without upload or process checks.
        worker.sendFlushAllMessage()
    }

    /**
     * 单条埋点直接上传
     *
     * @param trackBean 埋点数据
     */
    override fun uploadWithTrackBean(trackBean: TrackBean) {
        logger.d(TAG, "appId=[$appId] trackBean=[$trackBean] uploadWithTrackBean isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.enableTrackInCurrentProcess}")
        // Only consent and network are checked, not the process flag, so the bean is uploaded from
        // this process.
        if (!isCanUpload()) {
            return
        }
        val dataType = trackBean.data_type
        // For data types other than BIZ and TECH, both hosts are empty strings. The task runs on
        // the caller's thread.
        TrackUploadWithTrackBeanTask(
            appId,
            TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getBackupHost(dataType), trackBean, remoteConfigManager)
            .run()
    }
}
