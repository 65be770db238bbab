/*
 * Carries the settings for the offline package module: fixed store, version and URL values, plus
 * optional switches, identifiers and pluggable reporter, storage, parameter and HTTP hooks. The
 * constructor is private, so callers can create a config only through the nested Builder. They
 * pass the five required values to the Builder constructor and chain setters for the rest. Each
 * setter stores its value and returns the same Builder, and build copies every stored field by
 * position into a new config. Identity values are read-only once built, while the switches and
 * hooks stay mutable on the instance.
 */
package com.heytap.store.web.config

import com.heytap.store.web.iInterface.IDataStore
import com.heytap.store.web.iInterface.IOfflinePkgParamProvider
import com.heytap.store.web.iInterface.IOfflinePkgReporter
import com.braratra.offlinepkg.service.http.IHttpEngine

/**
 * Nullable Boolean switches let null stand for a value the caller never set, except for the two
 * flags whose Builder defaults are false.
 */
class OfflinePkgConfig private constructor(
    /** View 门店标识 */
    val storeViewCode: String,
    /** 主进程版本号 */
    val versionCode: Int,
    /** Base URL */
    val baseUrl: String,
    /** Hrefs URL */
    val configUrl: String,
    /** 主进程版本名称 */
    val versionName: String?,
    /** DUID */
    val duid: String?,
    /** UUID */
    val uuid: String?,
    /** 离线图片缓存开关 */
    var isOpenOfflineImageCache: Boolean?,
    /** 离线包开关 */
    var isOpenOfflineSwitch: Boolean?,
    /** 离线包上报开关 */
    var isOpenOfflineReport: Boolean?,
    /** debug开关 */
    var isDebug: Boolean?,
    /** 第一次获取配置 false 第一次同步离线包 true  */
    var isOnlyGetConfig: Boolean?,
    /** APP 第一次请求网络 */
    var isFirstRequest: Boolean?,
    /** 上报功能 */
    var reporter: IOfflinePkgReporter?,
    /** 内存存储 */
    var dataStore: IDataStore?,
    /** 业务层动态参数 */
    var paramProvider: IOfflinePkgParamProvider,
    /** 自定义网络库 */
    var httpEngine: IHttpEngine?,
    /** false 使用服务端清洗的link  true 使用原始link */
    var useOriginalLinkForMatching: Boolean?
) {

    /**
     * Required arguments have no setter, so they cannot be left out. A Builder can call build more
     * than once, and each call creates a new config from the fields it holds at that moment.
     */
    class Builder(
        private val storeViewCode: String,
        private val versionCode: Int,
        private val baseUrl: String,
        private val configUrl: String,
        private val paramProvider: IOfflinePkgParamProvider
    ) {

        private var versionName: String? = null
        private var duid: String? = null
        private var uuid: String? = null
        private var isOpenOfflineImageCache: Boolean? = null
        private var isOpenOfflineSwitch: Boolean? = null
        private var isOpenOfflineReport: Boolean? = null
        private var isDebug: Boolean? = null
        private var reporter: IOfflinePkgReporter? = null
        private var dataStore: IDataStore? = null
        private var httpEngine: IHttpEngine? = null
        /**
         * These two start as false, unlike the other optional fields, so a config built without
         * calling their setters gets false rather than null. Passing null to the setter still
         * overrides that default.
         */
        private var isOnlyGetConfig: Boolean? = false
        private var isFirstRequest: Boolean? = false
        private var useOriginalLinkForMatching: Boolean? = null

        fun versionName(versionName: String?): Builder {
            this.versionName = versionName
            return this
        }

        fun uuid(uuid: String?): Builder {
            this.uuid = uuid
            return this
        }

        fun duid(duid: String?): Builder {
            this.duid = duid
            return this
        }

        fun isOpenOfflineImageCache(isOpenOfflineImageCache: Boolean?): Builder {
            this.isOpenOfflineImageCache = isOpenOfflineImageCache
            return this
        }

        fun isOpenOfflineSwitch(isOpenOfflineSwitch: Boolean?): Builder {
            this.isOpenOfflineSwitch = isOpenOfflineSwitch
            return this
        }

        fun isOpenOfflineReport(isOpenOfflineReport: Boolean?): Builder {
            this.isOpenOfflineReport = isOpenOfflineReport
            return this
        }

        fun isDebug(isDebug: Boolean?): Builder {
            this.isDebug = isDebug
            return this
        }

        fun reporter(reporter: IOfflinePkgReporter?): Builder {
            this.reporter = reporter
            return this
        }

        fun dataStore(dataStore: IDataStore?): Builder {
            this.dataStore = dataStore
            return this
        }

        fun httpEngine(httpEngine: IHttpEngine?): Builder {
            this.httpEngine = httpEngine
            return this
        }

        fun isFirstRequest(isFirstRequest: Boolean?): Builder {
            this.isFirstRequest = isFirstRequest
            return this
        }

        fun useOriginalLinkForMatching(useOriginalLinkForMatching: Boolean?): Builder {
            this.useOriginalLinkForMatching = useOriginalLinkForMatching
            return this
        }

        fun isOnlyGetConfig(
            isOnlyGetConfig: Boolean?
        ): Builder {
            this.isOnlyGetConfig = isOnlyGetConfig
            return this
        }

        /**
         * Arguments go by position, so their order must match the constructor. Swapping two
         * same-typed neighbours such as isOnlyGetConfig and isFirstRequest would still compile but
         * mix up the flags.
         */
        fun build(): OfflinePkgConfig {
            return OfflinePkgConfig(
                storeViewCode,
                versionCode,
                baseUrl,
                configUrl,
                versionName,
                duid,
                uuid,
                isOpenOfflineImageCache,
                isOpenOfflineSwitch,
                isOpenOfflineReport,
                isDebug,
                isOnlyGetConfig,
                isFirstRequest,
                reporter,
                dataStore,
                paramProvider,
                httpEngine,
                useOriginalLinkForMatching
            )
        }


    }

}
