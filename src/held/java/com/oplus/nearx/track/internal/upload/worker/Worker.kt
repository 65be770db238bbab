/*
 * Schedules upload work for one app id onto its own background HandlerThread, so each flush and
 * remote-config update for that app runs one at a time, away from the caller's thread. Each send
 * method builds a Message whose what code picks the action. The app id goes in arg1, and arg2
 * holds the data type or product version. The message is then queued at once or after a delay.
 * Both queueing paths hold one lock and skip a message whose what code is already pending, which
 * merges repeated requests.
 */
package com.oplus.nearx.track.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.ITrackUpload
import com.oplus.nearx.track.internal.utils.logger

internal class Worker(private val appId: Long, trackUploadManager: ITrackUpload) {

    /**
     * Guards the check-then-send in both run methods, so two threads cannot both find no pending
     * message and both enqueue it.
     */
    private val mHandlerLock = Any()

    /**
     * The thread is started before its looper is read, because HandlerThread.getLooper returns
     * null for a thread that was never started.
     */
    private val mHandler: Handler =
        AnalyticsMessageHandler(HandlerThread(
            "com.oplus.nearx.track.internal.upload.TrackUploadManager.Worker.$appId",
            5).also { it.start() }.looper,
            trackUploadManager)

    companion object {
        // Both codes are queued through sendDelayNotifyUpdateMessage and share one branch in
        // handleMessage.
        const val DELAY_CC_1281_GATEWAY_UPDATE = 1281

        const val DELAY_CC_50351_GATEWAY_UPDATE = 50351

        // Immediate and delayed variants use different codes, so a pending delayed flush never
        // blocks an immediate flush of the same kind, and the reverse.
        const val FLUSH_TIMING_BIZ = 100

        const val FLUSH_DELAY_TIMING_BIZ = 101

        const val FLUSH_TIMING_TECH = 110

        const val FLUSH_DELAY_TIMING_TECH = 111

        const val FLUSH_HASH_BIZ = 300

        const val FLUSH_DELAY_HASH_BIZ = 301

        const val FLUSH_HASH_TECH = 310

        const val FLUSH_DELAY_HASH_TECH = 311

        const val FLUSH_TIMING_WITH_TRACK_BEAN = 10

        const val FLUSH_All = 400

        private const val TAG = "Worker"
    }


    /**
     * BIZ selects the BIZ code and any other value selects the TECH code. The raw data type still
     * travels in arg2 and is what the handler passes to flush.
     */
    fun sendTimingDelayFlushMessage(uploadIntervalTime: Long, dataType: Int) {
        val message: Message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value())
            FLUSH_DELAY_TIMING_BIZ
        else FLUSH_DELAY_TIMING_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        // If this code is already queued, the new request is dropped, not rescheduled. Calling
        // with 30000 ms and again 10 s later gives one flush, 30 s after the first call.
        this.runMessageOnce(message, uploadIntervalTime)
    }

    fun sendTimingFlushMessage(dataType: Int) {
        val message: Message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value())
            FLUSH_TIMING_BIZ
        else FLUSH_TIMING_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        this.runMessage(message)
    }

    fun sendHashDelayFlushMessage(uploadIntervalTime: Long, dataType: Int) {
        val message: Message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value())
            FLUSH_DELAY_HASH_BIZ
        else FLUSH_DELAY_HASH_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        this.runMessageOnce(message, uploadIntervalTime)
    }

    fun sendHashFlushMessage(dataType: Int) {
        val message: Message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value())
            FLUSH_HASH_BIZ
        else FLUSH_HASH_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        this.runMessage(message)
    }

    /**
     * The bean travels in obj and arg2 stays unset.
     */
    fun sendFlushWithTrackBeanMessage(trackBean: TrackBean) {
        val message: Message = Message.obtain()
        message.what = FLUSH_TIMING_WITH_TRACK_BEAN
        message.obj = trackBean
        message.arg1 = appId.toInt()
        this.runMessage(message)
    }

    fun sendFlushAllMessage() {
        val message: Message = Message.obtain()
        message.what = FLUSH_All
        message.arg1 = appId.toInt()
        this.runMessage(message)
    }

    /**
     * 延迟请求控制中心消息, 发送延迟的请求控制中心message, 再delay时间之后立即发送.
     */
    fun sendDelayNotifyUpdateMessage(messageId: Int,
        delayIntervalTime: Long,
        productId: String,
        productIdVersion: Int) {
        // messageId doubles as the what code, so only one update per code can be pending. A second
        // product id sent with the same code before the first fires is dropped.
        val message: Message = Message.obtain()
        message.what = messageId
        message.arg1 = appId.toInt()
        message.arg2 = productIdVersion
        message.obj = productId
        runMessageOnce(message, delayIntervalTime)
    }

    private fun runMessageOnce(msg: Message, delay: Long) {
        synchronized(mHandlerLock) {
            val mHandler = this.mHandler ?: kotlin.run {
                logger.i(TAG, "Dead worker dropping a message: ${msg.what}")
                return
            }

            // hasMessages matches on what only, not on obj or args.
            if (!mHandler.hasMessages(msg.what)) {
                logger.d(TAG, "appId=[${appId}] delay ${delay}ms send messageId=[${msg.what}]---current thread[${Thread.currentThread()}]")
                mHandler.sendMessageDelayed(msg, delay)
            } else {
                logger.i(TAG, "appId=[${appId}] mHandler has Messages what: ${msg.what}")
            }
        }
    }


    private fun runMessage(msg: Message) {
        synchronized(mHandlerLock) {
            val mHandler = this.mHandler ?: kotlin.run {
                logger.i(TAG, "Dead worker dropping a message: ${msg.what}")
                return
            }

            // Track bean messages carry their own payload, so they are never deduplicated
            if (msg.what == FLUSH_TIMING_WITH_TRACK_BEAN || !mHandler.hasMessages(msg.what)) {
                logger.d(TAG,
                    "appId=[${appId}] send immediately messageId=[${msg.what}]---current thread[${Thread.currentThread()}]")
                this@Worker.mHandler.sendMessage(msg)

            }
        }
    }

    private class AnalyticsMessageHandler(looper: Looper, val trackUploadManager: ITrackUpload) :
        Handler(looper) {

        /**
         * Runs on the worker's own thread, so handling for one app never overlaps. The app id is
         * read back from arg1, and arg2 is read as a data type even where it holds a product
         * version.
         */
        override fun handleMessage(msg: Message) {
            try {
                val appId = msg.arg1.toLong()
                val dataType = msg.arg2
                logger.d(TAG, "appId[$appId] do upload messageId=[${msg.what}]")
                when (msg.what) {
                    FLUSH_TIMING_BIZ -> {
                        trackUploadManager.flush(UploadType.TIMING.value(), dataType)
                    }
                    FLUSH_DELAY_TIMING_BIZ -> {
                        trackUploadManager.flush(UploadType.TIMING.value(), dataType)
                    }
                    FLUSH_TIMING_TECH -> {
                        trackUploadManager.flush(UploadType.TIMING.value(), dataType)
                    }
                    FLUSH_DELAY_TIMING_TECH -> {
                        trackUploadManager.flush(UploadType.TIMING.value(), dataType)
                    }
                    FLUSH_HASH_BIZ -> {
                        trackUploadManager.flush(UploadType.HASH.value(), dataType)
                    }
                    FLUSH_DELAY_HASH_BIZ -> {
                        trackUploadManager.flush(UploadType.HASH.value(), dataType)
                    }
                    FLUSH_HASH_TECH -> {
                        trackUploadManager.flush(UploadType.HASH.value(), dataType)
                    }
                    FLUSH_DELAY_HASH_TECH -> {
                        trackUploadManager.flush(UploadType.HASH.value(), dataType)
                    }
                    FLUSH_TIMING_WITH_TRACK_BEAN -> {
                        // A non-TrackBean obj throws ClassCastException, which the catch below
                        // logs.
                        val trackBean = msg.obj as TrackBean
                        trackUploadManager.uploadWithTrackBean(trackBean)
                    }
                    FLUSH_All -> {
                        trackUploadManager.flushAll()
                    }
                    DELAY_CC_1281_GATEWAY_UPDATE, DELAY_CC_50351_GATEWAY_UPDATE -> {
                        val productId = msg.obj as String
                        val productIdVersion = msg.arg2
                        logger.d(TAG, "do delay notifyUpdate(${productId}, $productIdVersion)")
                        // The TrackApi instance is looked up by the app id carried in the message.
                        TrackApi.getInstance(appId).remoteConfigManager.notifyUpdate(productId,
                            productIdVersion)
                    }
                    else -> {
                        // A messageId given to sendDelayNotifyUpdateMessage other than the two
                        // gateway codes ends up here and is only logged.
                        logger.i(TAG, "Unexpected message received by TrackData worker: $msg")
                    }
                }
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught. It is logged and the looper goes on serving
                // later messages.
                logger.i(TAG, "Worker throw an unhandled exception", e)
            }
        }

    }

}
