/*
 * Tracks the device's default network through ConnectivityManager and passes state changes to
 * registered callbacks. listenNetworkChange must be called first: it launches a collector in the
 * given scope over a callbackFlow that registers a default-network callback. The system callbacks
 * write the shared fields networkState, networkAvailable and networkType, and each emission that
 * differs from the previous one goes to every callback in the list. addNetworkChangedCallback
 * replays the last known state to a new callback before adding it. If registration throws
 * SecurityException, the flow reads the active network once, emits one state and stays open.
 */
package com.oplus.community.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

object NetworkStateManager {

    /**
     * Stays null until a system callback or the fallback writes it, so callbacks added before then
     * get no replay.
     */
    private var networkState: NetworkState? = null
    /**
     * Starts as NONE, so isUnknown is true until onAvailable, onCapabilitiesChanged or the
     * fallback derives a type.
     */
    var networkType: NetworkType = NetworkType.NONE

    /**
     * 标记网络是否可用
     */
    private var networkAvailable: Boolean = true

    /**
     * A copy-on-write list lets the collector iterate a snapshot while callbacks are added or
     * removed from other threads.
     */
    private val callbacks = CopyOnWriteArrayList<NetworkChangedCallback>()

    val isNetworkAvailable: Boolean
        get() = networkAvailable

    val isUnknown: Boolean
        get() = networkType == NetworkType.NONE

    val isWifi: Boolean
        get() = networkType == NetworkType.WIFI

    val isCellular: Boolean
        get() = networkType == NetworkType.CELLULAR

    val isOther: Boolean
        get() = networkType == NetworkType.OTHER

    /**
     * Resolved on first use inside the flow, so BaseApp must already hold its application by then.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        BaseApp.getInstance()
            .realApplication
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * 网络可用性监听流。
     * 内部处理了大部分 SecurityException，确保数据流的稳定性。
     */
    private fun networkState(): Flow<NetworkState> = callbackFlow {
        val cm = connectivityManager

        // 1. 定义回调对象
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The flag and networkState are cleared here; networkType keeps its last value.
            override fun onLost(network: Network) {
                networkState = NetworkState.LOST
                networkAvailable = false
                trySend(NetworkState.LOST)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // For example, a Wi-Fi network without NET_CAPABILITY_INTERNET emits LOST even
                // though the network itself is connected.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    // Because also runs whatever trySend returned, the fields are updated even
                    // when the send fails.
                    trySend(NetworkState.AVAILABLE).also {
                        networkState = NetworkState.AVAILABLE
                        networkAvailable = true
                    }
                } else {
                    trySend(NetworkState.LOST).also {
                        networkState = NetworkState.LOST
                        networkAvailable = false
                    }
                }
                networkType = getNetworkType(networkCapabilities)
            }

            // Only the type is set here; availability waits for onCapabilitiesChanged.
            override fun onAvailable(network: Network) {
                try {
                    val capabilities = cm.getNetworkCapabilities(network) ?: return
                    networkType = getNetworkType(capabilities)
                } catch (e: SecurityException) {
                    // 权限异常时仅上报
                    AnalyticsHelper.recordException(e)
                }
            }
        }

        // When registration throws, control jumps to the catch, so the awaitClose below never runs
        // and nothing is unregistered.
        try {
            // 2. 注册回调
            cm.registerDefaultNetworkCallback(networkCallback)

            // 3. 只有注册成功，才进入等待关闭的状态
            awaitClose {
                try {
                    cm.unregisterNetworkCallback(networkCallback)
                    Timber.tag(
                        "NetworkStateManager"
                    ).d("unregisterNetworkCallback")
                } catch (e: SecurityException) {
                    LogUtils.e("NetworkStateManager", "Failed to unregister network callback", e)
                }
            }
        } catch (e: SecurityException) {
            LogUtils.e("NetworkStateManager", "Failed to register network callback", e)
            AnalyticsHelper.recordException(e)
            // 当回调注册被拒绝时，采用“降级方案”：通过同步接口获取当前状态并发射一次
            try {
                // This one-time read is the only state the flow emits on this path, so later
                // network changes are not seen.
                val activeNetwork = cm.activeNetwork
                val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    trySend(NetworkState.AVAILABLE)
                    networkState = NetworkState.AVAILABLE
                    networkAvailable = true
                    networkType = getNetworkType(capabilities)
                } else {
                    trySend(NetworkState.LOST)
                    networkState = NetworkState.LOST
                    networkAvailable = false
                }
            } catch (ex: SecurityException) {
                LogUtils.e("NetworkStateManager", "Failed to get basic network state", ex)
                AnalyticsHelper.recordException(ex)
                // 如果连基本的状态都读不到，默认按网络断开处理
                trySend(NetworkState.LOST)
                networkState = NetworkState.LOST
                networkAvailable = false
            }

            // 保持流不关闭
            awaitClose { }
        }
    }

    /**
     * Each call launches another collector and registers another system callback, so calling twice
     * delivers every change twice. distinctUntilChanged drops repeated AVAILABLE values from
     * repeated capability updates.
     */
    fun listenNetworkChange(scope: CoroutineScope) {
        scope.launch {
            networkState()
                .distinctUntilChanged()
                .collectLatest { state ->
                    callbacks.forEach {
                        it.onNetworkChanged(state)
                    }
                }
        }
    }

    fun addNetworkChangedCallback(callback: NetworkChangedCallback) {
        // The field is copied to a local so the null check and the replay use the same value.
        val currentState = networkState
        if (currentState != null) {
            // Exceptions from the replay are logged so that the callback is still added.
            try {
                callback.onNetworkChanged(currentState)
            } catch (e: Exception) {
                LogUtils.e("NetworkStateManager", null, e)
            }
        }
        callbacks.add(callback)
    }

    fun removeNetworkChangedCallback(callback: NetworkChangedCallback) {
        // Removing a callback that was never added leaves the list unchanged.
        callbacks.remove(callback)
    }
}

/**
 * True when the active network has internet capability.
 */
fun ConnectivityManager.canReachTheInternet(): Boolean =
    activeNetwork?.let { getNetworkCapabilities(it) }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
