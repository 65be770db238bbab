/*
 * Sends analytics to Firebase Analytics through IStatistics, usually via the shared instance from
 * get(). init must run first: it gets the FirebaseAnalytics client for the config's context and
 * sets sdkInit, and most other methods throw IllegalArgumentException until then. EventData is
 * turned into a Bundle by StatisticsDataUtil before logEvent.
 */
package com.heytap.store.platform.trackoverseas

import android.util.Log
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.heytap.store.platform.track.EventData
import com.heytap.store.platform.track.IStatistics
import com.heytap.store.platform.track.OnCompleteListener
import com.heytap.store.platform.track.StatisticsConfig
import com.heytap.store.platform.track.StatisticsDataUtil

private const val TAG = "FireBaseStatistics"

/**
 * 埋点类
 */
class FireBaseStatistics : IStatistics {
    /**
     * Holds the last id given to setUserId, so getUserId answers without asking Firebase; it
     * starts empty.
     */
    private var cacheUserID: String = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Only init sets this to true; checkSDKIsInitialized reads it.
     */
    var sdkInit: Boolean = false
    override fun init(config: StatisticsConfig) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(config.context)
        sdkInit = true
        // The initial collection state comes from config.reportEnable, and reportEnable can change
        // it later.
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(config.reportEnable)
    }

    override fun reportEnable(enable: Boolean) {
        checkSDKIsInitialized()
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(enable)
    }

    override fun getUserId(): String {
        checkSDKIsInitialized()
        return cacheUserID
    }

    override fun setUserId(userId: String) {
        checkSDKIsInitialized()
        cacheUserID = userId
        firebaseAnalytics.setUserId(userId)
    }

    override fun report(event: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun <T> report(event: String, data: EventData<T>) {
        checkSDKIsInitialized()
        this.firebaseAnalytics.logEvent(
            event, StatisticsDataUtil.handleStatisticsEventDataToBundle(data)
        )
    }

    private fun checkSDKIsInitialized() {
        if (!sdkInit) {
            throw IllegalArgumentException("Place init FireBaseStatistics")
        }
    }

    /**
     * Only writes a log line; nothing is sent here.
     */
    override fun flush() {
        Log.i(TAG, "flush: Firebase")
    }

    override fun addOnCompleteListener(listener: OnCompleteListener) {
        checkSDKIsInitialized()
        // A successful task passes the app instance id to isSuccessful; a task that finished
        // without success goes to isComplete.
        this.firebaseAnalytics.appInstanceId.addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful) listener.isSuccessful(task.result)
            else if (task.isComplete) listener.isComplete()
            else if (task.isCanceled) listener.isCanceled()
        }
    }

    override fun <T> setCommonProperties(event: String, data: EventData<T>) {
        checkSDKIsInitialized()
    }

    override fun <T> setUserProperties(event: String, data: EventData<T>) {
        checkSDKIsInitialized()
        // A null dataString leaves the property unchanged; the event name is used as the user
        // property name.
        data.dataString?.let { firebaseAnalytics.setUserProperty(event, it) }
    }

    companion object {
        var mInstance: FireBaseStatistics? = null
        @Synchronized
        fun get(): FireBaseStatistics {
            if (mInstance == null) {
                mInstance = FireBaseStatistics()
            }
            return mInstance!!
        }
    }

}
