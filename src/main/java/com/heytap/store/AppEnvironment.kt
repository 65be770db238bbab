/*
 * Exposes build-time values from BuildConfig as read-only, mostly lazy properties, and derives
 * environment and app-type flags from them. The app-type flags ask Dispatcher once and then keep
 * that first answer. Cache handling treats the context cache directory and an external data
 * directory as one unit: it sums their sizes for display and deletes both when clearing.
 * initialize copies the host values into ParameterValue and logs a summary.
 */
package com.heytap.store

import android.content.Context
import com.heytap.store.base.core.util.Files
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helpers.ParameterValue
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.platform.tools.LogUtils
import java.io.File

object AppEnvironment {

    /**
     * app BuildConfig.DEBUG
     */
    val isDebug: Boolean by lazy { BuildConfig.DEBUG }

    /**
     * app BuildConfig.FLAVOR
     */
    val flavor: String by lazy { BuildConfig.FLAVOR }

    /**
     * app BuildConfig.BUILD_TYPE
     */
    val buildType: String by lazy { BuildConfig.BUILD_TYPE }

    /**
     * app BuildConfig.VERSION_CODE
     */
    val versionCode: Int by lazy { BuildConfig.VERSION_CODE }

    /**
     * app BuildConfig.VERSION_NAME
     */
    val versionName: String by lazy { BuildConfig.VERSION_NAME }

    /**
     * Each lazy value is read from BuildConfig on first access and then cached for the life of the
     * process.
     */
    val baseUrl: String by lazy { BuildConfig.ALITA_GATEWAY_URL }

    val ALITA_PRIVATE_KEY: String by lazy { BuildConfig.API_SIGN_PRIVATE_KEY }

    val LEGAL_HOST: String by lazy { BuildConfig.LEGAL_HOST }

    val dataPath: String by lazy { BuildConfig.DATA_PATH }

    val environment: String by lazy { BuildConfig.ENVIRONMENT }

    /**
     * isOfficial
     */
    val isOfficial: Boolean by lazy { BuildConfig.FLAVOR_ENVIRONMENT == BuildConfig.OFFICIAL }

    /**
     * isPreview
     */
    val isPreview: Boolean by lazy { BuildConfig.FLAVOR_ENVIRONMENT == BuildConfig.PREVIEW }

    /**
     * isPre
     */
    val isPre: Boolean by lazy { BuildConfig.FLAVOR_ENVIRONMENT == BuildConfig.PRE }

    /**
     * packageName
     */
    val packageName: String by lazy { BuildConfig.APPLICATION_ID }

    /**
     * packagingTime
     */
    val packagingTime: String by lazy { BuildConfig.PACKAGING_TIME }

    /**
     * isSaasStoreApp (app type 1)
     */
    val isSaasStoreApp: Boolean by lazy {
        // Lazy caching means a later change to Dispatcher's appType does not change this flag once
        // it has been read.
        Dispatcher.get().appType == IDispatcher.SAAS
    }

    /**
     * isIndiaStoreApp (app type 0)
     */
    val isIndiaStoreApp: Boolean by lazy {
        Dispatcher.get().appType == IDispatcher.INDIA
    }

    /**
     * isAPStoreApp (app type 2)
     */
    val isAPStoreApp: Boolean by lazy {
        Dispatcher.get().appType == IDispatcher.AP
    }

    val applicationId: String by lazy { BuildConfig.APPLICATION_ID }

    val memberUrl: String by lazy { BuildConfig.MEMBER_HOST }

    /**
     * 获取外部存放app 内部数据的路径
     */
    fun getDataDirectory(): File? {
        // The relative path is the application id, then a separator, then DATA_PATH. The result
        // may be null, and callers skip that case with safe calls.
        return Files.getStorageDirectory(
            AppContext.me(),
            applicationId + File.separator + BuildConfig.DATA_PATH
        )
    }

    /**
     * This compares the package-type flavor and is separate from isProductionReleaseEnvironment,
     * which reads its own BuildConfig flag.
     */
    val isProduction: Boolean by lazy { BuildConfig.FLAVOR_PACKAGE_TYPE == BuildConfig.PRODUCTION }

    /**
     * The cache directory is deleted first and then the data directory, and a null directory is
     * skipped by the safe-call run.
     */
    fun clearCache() {
        AppContext.me().cacheDir?.run {
            Files.deleteFile(this)
        }
        getDataDirectory()?.run {
            Files.deleteFile(this)
        }
    }

    /**
     * isTestEnv is true only when both this flag and ACCOUNT_ENVIRONMENT are false. If either one
     * is true, isTestEnv is false.
     */
    val isProductionReleaseEnvironment: Boolean by lazy { BuildConfig.IS_PRODUCTION_RELEASE }

    val ACCOUNT_APP_K: String by lazy { BuildConfig.ACCOUNT_APP_K }

    val ACCOUNT_APP_ID: String by lazy { BuildConfig.ACCOUNT_APP_ID }

    val CLIENT_SE: String by lazy { BuildConfig.CLIENT_SE }

    val CLIENT_ID: String by lazy { BuildConfig.CLIENT_ID }

    /**
     * isTestEnv
     */
    val isTestEnv: Boolean by lazy { !isProductionReleaseEnvironment && !BuildConfig.ACCOUNT_ENVIRONMENT }

    val isH5debug:Boolean by lazy {
        BuildConfig.h5debug
    }

    val isAccountOfficial: Boolean by lazy { BuildConfig.ACCOUNT_ENVIRONMENT }

    /**
     * logLevel
     */
    val logLevel: Int by lazy { BuildConfig.LOG_LEVEL }

    /**
     * This getter is not lazy, so every read walks both folders again. A null result from
     * formatFileSize becomes an empty string.
     */
    val cacheSize: String
        /**
         * cacheSize
         */
        @Throws(Exception::class)
        get() = Files.formatFileSize(cacheLongSize()) ?: ""

    @Throws(Exception::class)
    private fun cacheLongSize(): Long {
        // The total is the sum of both folders, so its display matches what clearCache removes.
        return Files.folderSize(AppContext.me().cacheDir) + Files.folderSize(
            getDataDirectory()
        )
    }

    fun initialize(context: Context) {
        // These host fields are assigned on every call, and other code reads them from
        // ParameterValue.
        ParameterValue.VIP_HOST = BuildConfig.VIP_HOST
        ParameterValue.MEMBER_HOST = BuildConfig.MEMBER_HOST
        LogUtils.i("****** APP_ENVIRONMENT ******")
        // The string templates read the lazy properties, so logging also forces them to
        // initialize.
        LogUtils.i(" APPLICATION_ID: $applicationId")
        LogUtils.i(" isDebug: $isDebug")
        LogUtils.i(" FLAVOR: $flavor")
        LogUtils.i(" BUILD_TYPE: $buildType")
        LogUtils.i(" VERSION_CODE: $versionCode")
        LogUtils.i(" VERSION_NAME: $versionName")
        LogUtils.i(" BASE_URL: $baseUrl")
        LogUtils.i("***************************")
    }
}
