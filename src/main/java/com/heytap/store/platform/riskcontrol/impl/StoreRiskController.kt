/*
 * Wraps a device-risk SDK behind one lazily created controller that delivers tokens to a callback.
 * initSdk must run first: it stores the StoreRiskConfig, builds an optional NTESCSConfig from its
 * optionConfig and calls one of three init overloads, keeping success in isInit. Both token
 * methods then check initialization, get a Result from ntescsDevice and pass it to dealResult,
 * which maps response codes to onResultSuccess or onResultFail. The synchronous path moves
 * main-thread calls onto a cached thread pool, and the asynchronous path posts to a main-thread
 * Handler.
 */
package com.heytap.store.platform.riskcontrol.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.netease.mobsec.device.NTESCSConfig
import com.netease.mobsec.device.NTESCSDevice
import com.netease.mobsec.xs.network.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The constructor is private, so the companion instance is the only one, and isInit, mConfig and
 * ntescsConfig are shared by every caller.
 */
class StoreRiskController private constructor() {


    /**
     * Set only in initSdk and never reset afterwards.
     */
    var isInit = false

    /**
     * Stays null unless mConfig has an optionConfig; a non-null value selects the four-argument
     * init overload.
     */
    var ntescsConfig: NTESCSConfig? = null


    private val threadPools: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }


    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    var ntescsDevice: NTESCSDevice = NTESCSDevice.get()


    var mConfig: StoreRiskConfig? = null


    /**
     * Token calls throw IllegalAccessException here before they can reach dealResult, which
     * dereferences mConfig with !!.
     */
    private fun checkInitSdk() {
        if (!isInit || mConfig == null) {
            throw IllegalAccessException("riskcontrol must be init first!!!")
        }
    }


    /**
     * 判断当前线程是否在UI线程
     */
    private fun checkIsUiThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }


    // 200: online token, 201: offline token, null result reports 1002
    private fun dealResult(result: Result?, callBack: StoreRiskTokenCallBack?) {
        if (result == null) {
            callBack?.onResultFail(1002)
            return
        }
        // Example: 200 gives onResultSuccess(200, true, token). 201 gives onResultFail(201) when
        // isNeedOfflineData is false, or onResultSuccess(201, false, token) when it is true. Any
        // other code is passed to onResultFail unchanged.
        when (result.code) {
            200 -> {
                callBack?.onResultSuccess(result.code, true, result.token)
            }

            201 -> {
                if (mConfig!!.isNeedOfflineData) {
                    callBack?.onResultSuccess(result.code, false, result.token)
                } else {
                    callBack?.onResultFail(result.code)
                }
            }

            else -> {
                callBack?.onResultFail(result.code)
            }

        }
    }


    private fun getTokenFromSDK(callBack: StoreRiskTokenCallBack) {
        // Reports code 1003 through the callback instead of throwing.
        if (!isInit) {
            callBack.onResultFail(1003)
            return
        }
        ntescsDevice.getToken {
            dealResult(it, callBack)
        }
    }


    /**
     * 调用SDK初始化
     */
    private fun initSdkLocal(context: Context, config: StoreRiskConfig): Boolean {
        initThirdConfig()
        // With no channel, the two-argument overload is used; a non-empty channel adds a third
        // argument; an NTESCSConfig forces the four-argument form.
        return if (ntescsConfig == null) {
            if (config.channel.isNullOrEmpty()) {
                ntescsDevice.init(context.applicationContext, config.appId)
            } else {
                ntescsDevice.init(context.applicationContext, config.appId, config.channel)
            }
        } else {
            ntescsDevice.init(context.applicationContext, config.appId, config.channel, ntescsConfig)
        }
    }


    private fun initThirdConfig() {
        mConfig?.optionConfig?.apply {
            val config = NTESCSConfig()
            config.url = url
            config.timeout = timeOut
            // A cacheTime of 0 leaves NTESCSConfig's own value in place, while url and timeout are
            // always copied.
            if (cacheTime != 0) {
                config.cacheTime = cacheTime
            }
            ntescsConfig = config
        }
    }

    fun initSdk(context: Context, config: StoreRiskConfig): Boolean {
        mConfig = config
        // The config is replaced on every call, even after a successful init; a false init result
        // leaves isInit false, so a later call tries again.
        if (!isInit) {
            isInit = initSdkLocal(context, config)
        }
        return isInit
    }


    /**
     * 获取同步token
     */
    @SuppressLint("CheckResult")
    fun getTokeSync(callBack: StoreRiskTokenCallBack) {
        checkInitSdk()
        // On the main thread, the token read and the callback run on a pooled thread; otherwise
        // both run on the calling thread.
        if (checkIsUiThread()) {
            threadPools.execute {
                dealResult(ntescsDevice.token, callBack)
            }
        } else {
            dealResult(ntescsDevice.token, callBack)
        }

    }

    /**
     * 获取异步token
     */
    fun getTokenAsync(callBack: StoreRiskTokenCallBack) {
        checkInitSdk()
        if (checkIsUiThread()) {
            // On the main thread, one SDK getToken completes first and its result is not used;
            // getTokenFromSDK then requests again and delivers that result.
            ntescsDevice.getToken {
                getTokenFromSDK(callBack)
            }
        } else {
            mainHandler.post {
                getTokenFromSDK(callBack)
            }
        }
    }


    companion object {


        val instance: StoreRiskController by lazy { StoreRiskController() }

    }
}
