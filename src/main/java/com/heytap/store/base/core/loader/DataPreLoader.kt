/*
 * Tracks one preload. loadData marks the preload LOADING and asks a listener to fetch, and
 * handlePreloadResult later routes the outcome to a show callback or a re-request callback on the
 * UI thread. If the load is still running, handlePreloadResult installs
 * mDataPreLoaderResultListener, whose onCompleted reads loadState to choose a callback. It also
 * starts a timer that gives up and re-requests.
 */
package com.heytap.store.base.core.loader

import android.os.CountDownTimer
import com.heytap.store.base.core.util.runOnUiThread

/**
 *
 * 预加载数据管理
 */
open class DataPreLoader constructor(private val mType: Int) {

    /**
     * 数据
     */
    var data: Any? = null
    var dataUsed = false
    /**
     * This flag is set when the timer expires, so a late onCompleted resets loadState to NONE and
     * calls neither callback.
     */
    var isCanceled = false

    /**
     * 结果监听
     */
    var mDataPreLoaderResultListener: IDataPreLoaderResultListener? = null

    /**
     * 数据加载状态
     */
    var loadState: Int = NONE

    interface IDataPreLoaderResultListener {
        fun onCompleted()
    }

    fun handlePreloadResult(showDataCallback: ((dataPreLoader: DataPreLoader) -> Unit)?, reRequestCallback: (() -> Unit)?) {
        if (loadState == LOADING) {
            isCanceled = false
            // The timer lasts 10 × 1000 = 10000 ms with 1000 ms ticks. onTick does nothing, so
            // only onFinish matters.
            val timeOutTimer = object : CountDownTimer(10 * 1000, 1000) {
                override fun onFinish() {
                    isCanceled = true
                    runOnUiThread { reRequestCallback?.invoke() }
                }

                override fun onTick(millisUntilFinished: Long) {}
            }
            timeOutTimer.start()
            mDataPreLoaderResultListener = object : IDataPreLoaderResultListener {
                override fun onCompleted() {
                    // Cancelling first stops onFinish from also re-requesting once a result has
                    // arrived. Nulling the listener lets it fire only once.
                    timeOutTimer?.cancel()
                    mDataPreLoaderResultListener = null
                    if (isCanceled) {
                        loadState = NONE
                        return
                    }
                    if (loadState == LOADED_SUCCESS) {
                        runOnUiThread { showDataCallback?.invoke(this@DataPreLoader) }
                    } else if (loadState == LOADED_FAIL) {
                        runOnUiThread { reRequestCallback?.invoke() }
                    }
                }
            }
        } else if (loadState == LOADED_SUCCESS) {
            runOnUiThread { showDataCallback?.invoke(this) }
        } else {
            runOnUiThread { reRequestCallback?.invoke() }
        }
    }

    fun type() = mType

    fun loadData(iDataPreLoaderListener: IDataPreLoaderListener?) {
        // A null listener returns early and leaves loadState unchanged.
        iDataPreLoaderListener ?: return
        loadState = LOADING
        iDataPreLoaderListener.onLoadData()
    }

    companion object {

        /**
         * 没有数据
         */
        var NONE = 0

        /**
         * 加载中
         */
        var LOADING = 1

        /**
         * 加载完成
         */
        var LOADED_SUCCESS = 2

        /**
         * 加载失败
         */
        var LOADED_FAIL = 3
    }

    /**
     * 预加载数据监听
     */
    interface IDataPreLoaderListener {
        fun onLoadData()
    }
}
