/*
 * Holds process-wide settings and hands out AreaContext instances keyed by AreaBuildInfo built
 * from product version and conditions. init must run first: the public getContext returns null
 * while context is unset, otherwise it builds a CloudConfigCtrl via Utils and reuses or creates
 * the matching AreaContext. Entries sit in a WeakHashMap, so a context can drop out once its key
 * is no longer referenced elsewhere.
 */
package com.oplus.nearx.globalurl

import android.content.Context

import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.globalurl.entity.AreaBuildInfo
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo
import com.oplus.nearx.globalurl.statu.Utils

import java.util.WeakHashMap

object AreaManager {

    private val areaContexts = WeakHashMap<Any, AreaContext>()
    private val TAG = "AreaManager"

    /**
     * Read by the network callback each AreaContext registers, so a change applies to all
     * contexts.
     */
    internal var isNetRequestEnable = true

    @Volatile
    internal var context: Context? = null

    internal var logLevel: LogLevel? = null

    internal var apiEnv: Env? = null

    private var isInit = false
    fun hasInit() = isInit

    fun init(infoManager: ManagerBuildInfo) {
        logLevel = infoManager.logLevel
        apiEnv = infoManager.apiEnv
        context = infoManager.context.applicationContext
        isInit = true

    }

    fun setNetRequestEnable(enable: Boolean) {
        isNetRequestEnable = enable
    }


    private fun getContext(cloudConfigCtrl: CloudConfigCtrl): AreaContext? {
        synchronized(AreaManager::class.java) {
            val productVersion = cloudConfigCtrl.productVersion().first
            // A null or empty first element of productVersion() returns null before any
            // AreaContext is created or cached.
            if (productVersion.isNullOrEmpty()) {
                LogUtils.e(TAG, "传入云控实例ProductId为空")
                return null
            }
            val areaBuildInfo = AreaBuildInfo(productVersion, cloudConfigCtrl.conditions)
            return if (!areaContexts.containsKey(areaBuildInfo)) {
                AreaContext(cloudConfigCtrl).also {
                    areaContexts[areaBuildInfo] = it
                }
            } else
                areaContexts.getValue(areaBuildInfo)
        }
    }

    /**
     * 获取 AreaContext，同一 productId 和 conditions 复用同一个实例；
     * 未完成 init 初始化时返回 null。
     */
    fun getContext(info: AreaBuildInfo): AreaContext? {

        if (null == context) {
            LogUtils.e(TAG, "AreaManager未初始化!! 请先完成AreaManager init初始化")
            return null
        }
        val cloudConfigCtrl = Utils.createCloudConfig(info)
        return getContext(cloudConfigCtrl)

    }


    /**
     * Triggers an update on each context still held in the map.
     */
    fun checkUpdate() {
        areaContexts.values.forEach { areaContext ->
            areaContext.checkUpdate()
        }
    }


}
