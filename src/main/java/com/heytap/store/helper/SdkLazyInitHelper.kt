/*
 * Loads the common config and the RN config in two layers: asset defaults first, then remote JSON
 * that overrides them. Remote addresses are built by appending fixed JSON paths to the host from
 * the build config, with a developer variant chosen in debug. getConfig reads its assets on the
 * caller's thread and fetches in the background. getRnConfig does both steps in the background.
 * Callbacks signal when a fetch has ended, and getRnConfig's callback also says whether a remote
 * config was stored.
 */
package com.heytap.store.helper

import android.annotation.SuppressLint
import android.net.Uri
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.helper.ConfigManager
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.initializer.HttpApplicationInitializer
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * The subscriptions' disposables are not kept, so CheckResult is suppressed for the whole object.
 */
@SuppressLint("CheckResult")
object SdkLazyInitHelper {
    private const val CACHE_LANGUAGE_CONFIG = "cache_language_config"

    /**
     * 从接口拿到配置并使用ConfigManger类中的setCommonConfig保存。
     */
    fun getConfig(callback: (() -> Unit)? = null) {
        //  第一步读取assets文件
        ConfigManagerDataHelper.setConfigDataFromAsset()
        doAsync(null) {
            //  第二步从远端拿配置文件，覆盖前面的配置项
            // 根据debug/release区分配置地址
            val oppoConfigName = getOppoConfig()
            // With no host configured, only the asset config is used and the callback runs right
            // away on the background thread.
            if (BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE.isNullOrEmpty()) {
                callback?.invoke()
                return@doAsync
            }
            val rnConfigHost = Uri.parse(BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE)
            val oppoConfigHost = "${rnConfigHost.scheme}://${rnConfigHost.host}"
            LogUtils.d("getConfig getOppoConfigHost=${oppoConfigName}")
            RetrofitManager
                .getApiService(
                    oppoConfigHost,
                    HttpApplicationInitializer.getHttpClientBuilder(5),
                    StoreService::class.java
                )
                .getCommonConfig(oppoConfigName).subscribeOn(Schedulers.io())
                .map { map ->
                    if (!map.isNullOrEmpty()) {
                        // An empty or null map leaves the asset values in place.
                        ConfigManager.setCommonConfig(map)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs whether the request succeeds or fails, so callers always hear
                    // back once the request ends.
                    callback?.invoke()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getConfig loadData "))
        }
    }

    /**
     * 如果是debug，则取debug文件，否则读取release文件
     */
    private fun getOppoConfig(): String {
        // Both variants use the same host and differ only in the JSON path.
        return if (AppEnvironment.isDebug) {
            BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE + OPPO_CONFIG_DEV
        } else {
            BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE + OPPO_CONFIG
        }
    }

    /**
     * The test environment uses a separate full address from the build config; any other
     * environment uses the release host plus APP_CONFIG.
     */
    fun getOPPOAppConfig() = if (AppEnvironment.isTestEnv) {
        BuildConfig.APP_CONFIG_CONFIG_HOST_TEST
    } else {
        BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE + APP_CONFIG
    }

    private fun getOppoRnConfig(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE + RN_CONFIG
    }

    private fun getOppoRnConfigDeveloper(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE + RN_CONFIG_DEVELOPER
    }

    /**
     * The callback gets true only when a non-empty map was stored, and false for an empty map or
     * an error. It runs on the background scheduler.
     */
    fun getRnConfig(callback: ((Boolean) -> Unit)? = null) {
        doAsync(null) {
            //  第一步读取assets文件
            ConfigManagerDataHelper.setRnConfigFromAsset()

            //  第二步从远端拿配置文件，覆盖前面的配置项
            // 根据debug/release区分配置地址
            val appService =
                HTAliasRouter.getInstance().getService(AppService::class.java)
            val oppoConfigName =
                if (appService?.isDebug() == true) {
                    getOppoRnConfigDeveloper()
                } else {
                    getOppoRnConfig()
                }
            // Uses the default API service, not a host built from the config URL as getConfig
            // does.
            RetrofitManager.getApiService(StoreService::class.java)
                .getRnConfig(oppoConfigName)
                .subscribeOn(Schedulers.io())
                .doOnNext { map ->
                    if (!map.isNullOrEmpty()) {
                        ConfigManager.setRnConfig(map, true)
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                    }
                }
                .doOnError { e ->
                    callback?.invoke(false)
                    // The error is also passed on to the subscribe error handler, which logs it
                    // again.
                    e.printStackTrace()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getRnConfig "))
        }
    }

    /**
     * Paths appended to the configured host to build each remote config address.
     */
    private const val OPPO_CONFIG = "/json/oppo_config.json"
    private const val OPPO_CONFIG_DEV = "/json/oppo_config_developer.json"
    const val RN_CONFIG = "/json/oppo_rn_config.json"
    const val RN_CONFIG_DEVELOPER = "/json/oppo_rn_config_developer.json"
    const val APP_CONFIG = "/json/oppo_app_config.json"
}
