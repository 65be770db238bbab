/*
 * Loads a per-country app configuration from a remote URL, caches the raw response, and hands a
 * resolved form to waiting callers. whenConfigReady queues callbacks and, guarded by the loading
 * flag, starts only one fetch at a time. fetchFromNetwork runs the request on the IO scheduler. On
 * success it applies and caches the response; on failure it falls back to the cached JSON or the
 * built-in defaults. Both paths end in notifyConfigReady, which sets the ready flag and runs the
 * queued callbacks outside the lock. Resolution picks the feature block for the stored country,
 * then the fallback country, then any entry, and fills blank channel text from the defaults.
 */
package com.heytap.store.businessbase.config

import android.annotation.SuppressLint
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.businessbase.config.model.AppRemoteConfig
import com.heytap.store.businessbase.config.model.ResolvedAppConfig
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.schedulers.Schedulers

/**
 * App远程配置管理，接入远程配置接口与本地缓存。
 */
object AppRemoteConfigManager {

    private const val TAG = "AppRemoteConfigManager"
    /**
     * Used as the country key when no country code is stored, and as the second choice when
     * picking a feature block from the response.
     */
    private const val FALLBACK_COUNTRY = "in"

    /**
     * Looked up through the router on first access and may be null, in which case fetchFromNetwork
     * returns without making a request.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Used before any config arrives, when both network and cache fail, and as per-field fallbacks
     * in resolveChannel; its event codes are empty.
     */
    private val defaultConfig = ResolvedAppConfig(
        autoSubscribeEventCode = "",
        messageNotification = ResolvedAppConfig.MessageNotification(
            email = ResolvedAppConfig.MessageNotification.MessageChannel(
                eventCode = "",
                title = "Email",
                description = "Get the latest OPPO updates, news, and latest deals",
                subDescription = "Subscribe to OPPO's instant messages using the email you used to sign up.",
                subDescriptionSubscribed = "Click the \"unsubscribe\" link in the email to opt out of receiving marketing messages."
            ),
            whatsApp = ResolvedAppConfig.MessageNotification.MessageChannel(
                eventCode = "",
                title = "WhatsApp",
                description = "Get the latest OPPO updates, news, and latest deals",
                subDescription = "If can not receive messages, please reply 'Hi' to OPPO WhatsApp: 910000000000",
                subDescriptionSubscribed = "Reply \"STOP\" in OPPO WhatsApp: 910000000000 to stop receiving any marketing messages."
            )
        )
    )

    /**
     * Volatile so getMessageNotificationConfig can read the latest value without taking the lock.
     */
    @Volatile
    private var currentConfig: ResolvedAppConfig = defaultConfig
    @Volatile
    private var configReady = false
    @Volatile
    private var loading = false

    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private val pendingCallbacks = mutableListOf<(ResolvedAppConfig) -> Unit>()

    /**
     * 注册配置就绪回调（若配置已就绪则立即回调）。
     */
    fun whenConfigReady(callback: (ResolvedAppConfig) -> Unit) {
        var snapshot: ResolvedAppConfig? = null
        var shouldFetch = false
        // The check, the queueing and the loading flag change share one lock, so two concurrent
        // callers start only one fetch.
        synchronized(this) {
            if (configReady) {
                snapshot = currentConfig
            } else {
                pendingCallbacks.add(callback)
                if (!loading) {
                    loading = true
                    shouldFetch = true
                }
            }
        }
        if (shouldFetch) {
            fetchFromNetwork()
        }
        // When the config is already ready, the callback runs synchronously on the caller's thread
        // with the snapshot taken under the lock.
        snapshot?.let { callback.invoke(it) }
    }

    /**
     * 获取当前已解析的消息设置配置。
     */
    fun getMessageNotificationConfig(): ResolvedAppConfig.MessageNotification {
        // Returns the default value until a config has been applied; it does not wait for
        // readiness.
        return currentConfig.messageNotification
    }

    @SuppressLint("CheckResult")
    private fun fetchFromNetwork() {
        // appConfig supplies the full request URL, which the service interface passes through
        // @Url.
        val configUrl = appService?.appConfig
        if (configUrl.isNullOrBlank()) {
            // Clearing loading lets a later whenConfigReady call attempt the fetch again.
            loading = false
            return
        }
        val service = RetrofitManager.getApiService(AppRemoteConfigService::class.java)
        service.fetchAppRemoteConfig(configUrl)
            .subscribeOn(Schedulers.io())
            .subscribe({ config ->
                applyConfig(config, true)
                // Both branches end here, so waiting callbacks run on the background thread that
                // delivered the result.
                notifyConfigReady()
            }, { throwable ->
                LogUtils.e(TAG, "Fetch remote config failed" + throwable.message)
                // The last successfully fetched response is preferred; defaults are used only if
                // no cache exists or it fails to parse.
                val cached = readCache()
                if (cached != null) {
                    applyConfig(cached, false)
                } else {
                    updateCurrentConfig(defaultConfig)
                    LogUtils.i(TAG, "Use default remote config fallback.")
                }
                notifyConfigReady()
            })
    }

    @Synchronized
    private fun updateCurrentConfig(config: ResolvedAppConfig) {
        currentConfig = config
    }

    @Synchronized
    private fun applyConfig(raw: AppRemoteConfig?, fromNetwork: Boolean) {
        updateCurrentConfig(resolveResolvedConfig(raw))
        // Only network responses are written, so applying a cached value never rewrites the cache.
        if (fromNetwork && raw != null) {
            EasyDataStore.putStringData("app_remote_config_cache", Gsons.toJson(raw))
        }
        LogUtils.i(TAG, "App remote config updated. country=${currentCountryKey()} fromNetwork=$fromNetwork")
    }

    private fun notifyConfigReady() {
        var callbacks: List<(ResolvedAppConfig) -> Unit> = emptyList()
        var snapshot: ResolvedAppConfig
        // The list is copied and cleared under the lock, so callers arriving afterwards see
        // configReady and run at once instead of being queued.
        synchronized(this) {
            configReady = true
            loading = false
            snapshot = currentConfig
            if (pendingCallbacks.isNotEmpty()) {
                callbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
            }
        }
        // Each callback's exception is caught and logged, so one failing callback does not stop
        // the rest.
        callbacks.forEach { callback ->
            runCatching {
                callback.invoke(snapshot)
            }.onFailure {
                LogUtils.e(TAG, "Invoke config callback failed$it")
            }
        }
    }

    private fun readCache(): AppRemoteConfig? {
        val cachedJson = EasyDataStore.getStringData("app_remote_config_cache")
        // Missing or blank JSON returns null; a parse error is logged and also yields null.
        if (cachedJson.isNullOrBlank()) return null
        return runCatching {
            Gsons.fromJson(cachedJson, AppRemoteConfig::class.java)
        }.onFailure {
            LogUtils.d(TAG, "Parse cache config failed$it")
        }.getOrNull()
    }

    private fun currentCountryKey(): String {
        // For example, a stored code "IN" becomes "in", while a null or blank code gives the
        // fallback.
        val countryCode = EasyDataStore.getObject("store", CountryResponse::class.java)?.countryCode
        return if (countryCode.isNullOrBlank()) {
            FALLBACK_COUNTRY
        } else {
            countryCode.lowercase()
        }
    }

    private fun resolveResolvedConfig(raw: AppRemoteConfig?): ResolvedAppConfig {
        val feature = resolveFeatureConfig(raw)
        return ResolvedAppConfig(
            autoSubscribeEventCode = resolveAutoSubscribe(feature?.autoSubscribe),
            messageNotification = resolveMessageNotification(feature?.messageNotification)
        )
    }

    private fun resolveFeatureConfig(raw: AppRemoteConfig?): AppRemoteConfig.FeatureConfig? {
        if (raw == null) return null
        // With stored country "ID", this tries data["id"], then data["in"], then the first map
        // value; the result is null if data is null or empty.
        return raw.data?.get(currentCountryKey())
            ?: raw.data?.get(FALLBACK_COUNTRY)
            ?: raw.data?.values?.firstOrNull()
    }

    private fun resolveAutoSubscribe(autoSubscribe: AppRemoteConfig.FeatureConfig.AutoSubscribe?): String {
        // A missing block or code resolves to an empty string.
        return autoSubscribe?.eventCode.orEmpty()
    }

    private fun resolveMessageNotification(messageNotification: AppRemoteConfig.FeatureConfig.MessageNotification?): ResolvedAppConfig.MessageNotification {
        val defaultMessageNotification = defaultConfig.messageNotification
        return ResolvedAppConfig.MessageNotification(
            email = resolveChannel(messageNotification?.email, defaultMessageNotification.email),
            whatsApp = resolveChannel(messageNotification?.whatsApp, defaultMessageNotification.whatsApp)
        )
    }

    private fun resolveChannel(
        channel: AppRemoteConfig.FeatureConfig.MessageNotification.Channel?,
        defaultChannel: ResolvedAppConfig.MessageNotification.MessageChannel
    ): ResolvedAppConfig.MessageNotification.MessageChannel {
        // A missing channel keeps the whole default, including its empty event code.
        if (channel == null) {
            return defaultChannel
        }
        // eventCode is taken as given, with null becoming empty, while text fields fall back to
        // the default when null or blank; a title of "" keeps "Email", but an eventCode of ""
        // stays "".
        return defaultChannel.copy(
            eventCode = channel.eventCode.orEmpty(),
            title = channel.title.takeUnless { it.isNullOrBlank() } ?: defaultChannel.title,
            description = channel.description.takeUnless { it.isNullOrBlank() } ?: defaultChannel.description,
            subDescription = channel.subDescription.takeUnless { it.isNullOrBlank() } ?: defaultChannel.subDescription,
            subDescriptionSubscribed = channel.subDescriptionSubscribed.takeUnless { it.isNullOrBlank() } ?: defaultChannel.subDescriptionSubscribed
        )
    }
}
