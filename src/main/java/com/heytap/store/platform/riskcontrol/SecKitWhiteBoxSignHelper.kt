/*
 * Keeps one process-wide SecKit white-box client and uses it to produce MAC signature headers for
 * HTTP requests. Callers build a Config through its Builder, then either call init or let
 * getCommonSignHeaders initialize on first use. init is guarded by a volatile in-progress flag and
 * a lock on the object, and records a key of the config it used. A later call with a different key
 * is logged and reported but does not replace the client.
 */
package com.heytap.store.platform.riskcontrol

import android.content.Context
import com.heytap.omas.omkms.api.SecKitClient
import com.heytap.omas.omkms.data.InitParamSpec
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.platform.tools.LogUtils
import com.oppo.osec.signer.auth.HttpSignData
import com.oppo.osec.signer.auth.V2Signer
import kotlin.text.Charsets

object SecKitWhiteBoxSignHelper {
    /**
     * Stays null until SecKitClient.init returns without throwing, so a failed attempt leaves it
     * null and the next call tries again.
     */
    private var secKitClient: SecKitClient? = null

    @Volatile
    private var isInitializing = false

    @Volatile
    private var initializedConfigKey: String? = null

    /**
     * 初始化参数配置
     */
    class Config private constructor(builder: Builder) {
        val appId = builder.appCode
        val wbId = builder.wbCode
        val accessKey = builder.accessCode
        val wbKeyId = builder.wbKeyCode
        val wbVersion = builder.wbVersion
        val countryCode = builder.countryCode
        val countryCodeProvider = builder.countryCodeProvider

        /**
         * Config 构建类
         * @param appCode   必要参数 ，申请的appId
         * @param wbCode    必要参数 ，申请的白盒ID
         * @param accessCode    必要参数，申请的 KeyId
         * @param wbKeyCode 可选参数 ，不传则传空字符串 ""
         */
        class Builder(
            val appCode: String,
            val wbCode: String,
            val accessCode: String,
            val wbKeyCode: String
        ) {
            /**
             * Defaults to 1 when setWbVersion is never called.
             */
            var wbVersion: Int = 1
                private set

            var countryCodeProvider: CountryCodeProvider? = null
                private set

            var countryCode: String? = null
                private set

            fun setWbVersion(version: Int): Builder {
                wbVersion = version
                return this
            }

            /**
             * 设置国家码提供器，仅在未设置 countryCode 时使用
             */
            fun setCountryCodeProvider(provider: CountryCodeProvider?): Builder {
                countryCodeProvider = provider
                return this
            }

            fun setCountryCode(code: String?): Builder {
                countryCode = code
                return this
            }

            fun build(): Config {
                return Config(this)
            }
        }
    }

    /**
     * Read once, inside init, and only when Config.countryCode is null.
     */
    interface CountryCodeProvider {
        val countryCode: String?
    }


    /**
     * For appId "a", wbId "w", wbKeyId "" and version 1 this gives "a|w||1"; accessKey and country
     * code are not part of the key, so configs differing only there count as the same.
     */
    private fun configKey(config: Config): String {
        return "${config.appId}|${config.wbId}|${config.wbKeyId}|${config.wbVersion}"
    }

    /**
     * 初始化 SecKit 白盒环境
     * @param config                 配置参数
     */
    fun init(context: Context, config: Config) {
        val newConfigKey = configKey(config)
        if (secKitClient != null) {
            // A matching key, or no recorded key yet, is treated as a repeat call and returns
            // quietly.
            if (initializedConfigKey == null || initializedConfigKey == newConfigKey) {
                return
            }
            LogUtils.e("SecKitWhiteBoxSignHelper: init called with different config, ignored")
            ReportSDKHelper.reportRiskControlInitError(
                "",
                "SecKit init called with different config"
            )
            return
        }
        // Fast path outside the lock: a call that arrives mid-initialization returns at once
        // without waiting for the client.
        if (isInitializing) {
            return
        }

        synchronized(this) {
            // Checked again under the lock because another thread may have finished or started
            // initializing after the unlocked checks.
            if (secKitClient != null) {
                return
            }
            if (isInitializing) {
                return
            }
            isInitializing = true
            try {
                // An explicit country code wins, then the provider's value, then an empty string,
                // so a null provider with no code yields "".
                val countryCode = config.countryCode ?: config.countryCodeProvider?.countryCode ?: ""
                val spec = InitParamSpec.newBuilder(config.appId.toByteArray(Charsets.UTF_8))
                    .setCountryCode(countryCode)
                    .setWbId(config.wbId.toByteArray(Charsets.UTF_8))
                    .setAccessKey(config.accessKey.toByteArray(Charsets.UTF_8))
                    .setWbKeyId(config.wbKeyId.toByteArray(Charsets.UTF_8))
                    .setWbVersion(config.wbVersion)
                    .build()
                secKitClient = SecKitClient().apply {
                    // The application context is passed so the long-lived singleton client does
                    // not keep the caller's context.
                    init(context.applicationContext, spec)
                }
                initializedConfigKey = newConfigKey
            } catch (e: Exception) {
                LogUtils.e("SecKitWhiteBoxSignHelper: init exception: $e")
                ReportSDKHelper.reportRiskControlInitError("", e.message)
                // Rethrown after reporting, so a direct init caller sees the failure, while
                // getCommonSignHeaders catches it.
                throw e
            } finally {
                // Cleared even on failure, otherwise every later init would return early and no
                // client could ever be created.
                isInitializing = false
            }
        }
    }

    /**
     * 获取 MAC 签名头
     * @param httpMethod  HTTP 方法
     * @param url     请求URL
     * @param body    请求体
     */
    fun getCommonSignHeaders(
        context: Context,
        config: Config,
        httpMethod: String,
        url: String,
        body: String? = null,
        headers: Map<String, String> = emptyMap()
    ): HashMap<String, String> {
        return try {
            if (secKitClient == null) {
                // Lazy initialization; if another thread is still initializing, init returns and
                // signing proceeds with a null client.
                init(context, config)
            }
            val data = HttpSignData()
            data.httpMethod = httpMethod
            data.url = url
            // A null body is signed as an empty string.
            data.body = body ?: ""
            // Copied into a new HashMap, so the signer gets its own mutable map rather than the
            // caller's.
            data.headers = HashMap(headers)
            // 执行签名
            V2Signer().getCommonSignHeaders(data) { src ->
                secKitClient?.macSign(context.applicationContext, src)
            } ?: HashMap()
        } catch (e: Exception) {
            LogUtils.e("SecKitWhiteBoxSignHelper: getCommonSignHeaders exception: $e")
            ReportSDKHelper.reportRiskControlInterfaceError("getCommonSignHeaders", "", e.message)
            // Any failure, including one rethrown by init, becomes an empty map, so callers get no
            // signature headers instead of an exception.
            HashMap()
        }
    }

}
