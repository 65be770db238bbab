/*
 * Builds a HeyCenter from a ConfigNearX, wired with what the HttpDns core needs. URL parsing, the
 * optional request handler and APK info are added as services through the HeyCenter companion,
 * while device info, the optional stats helper and the HttpDnsCore are registered on the new
 * instance. Order matters: APK info is added before HttpDnsConfig reads the app version from it,
 * and the preferences and database must exist before HttpDnsCore is built. Returns null when
 * config is null or the preferences cannot be opened.
 */
package com.heytap.httpdns.webkit.extension.internal

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.setDefaultUserAgent
import com.heytap.common.manager.ApkInfo
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.manager.ProcessProperties
import com.heytap.common.util.default_
import com.heytap.common.util.NetAccessPermission
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.webkit.extension.api.ConfigNearX
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.util.Locale

/**
 * 集成extension自己集成HttpDnsCore的helper类
 */
object HeyHttpDnskitHelper {
    fun build(context: Context, config: ConfigNearX?): HeyCenter? {
        if (config == null) {
            return null
        }
        val logLevel = config.logLevel.toLogLevel()
        val logger: Logger = Logger(logLevel)
        // The log hook is attached only when the config supplies one.
        config.logHook?.let { logger.logHook = it.toLogHook() }
        val heyCenter = HeyCenter(context, logger)
        // 注册
        HeyCenter.addService(
            IUrlParse::class.java,
            HttpUrlParse()
        )
        config.requestHandler?.let {
            HeyCenter.addService(IRequestHandler::class.java, it.toIRequestHandler())
        }
        HeyCenter.addService(IApkInfo::class.java, ApkInfo(context, logger))
        val deviceInfo = DeviceInfo(
            context, logger, heyId = config.heyTapId, allUseGlsbKey = config.allUseGlsbKey
        )
        heyCenter.regComponent(
            IDevice::class.java, deviceInfo
        )
        val individualReportConfig = config.statConfig

        // A null or blank productId gives an empty flag and id; a productId of abc gives flag
        // _abc, which names the database, and id abc for the process properties.
        val flag = if (config.productId.isNullOrBlank()) "" else "_" + config.productId
        val productId = if (config.productId.isNullOrBlank()) "" else config.productId

        // 初始化process
        val processProperties = ProcessProperties(context, logger, productId)
        // If the preferences cannot be opened, build logs and returns null before any database or
        // core is created; services added above stay added.
        val sp: SharedPreferences = try {
            context.getSharedPreferences(processProperties.prefName, Context.MODE_PRIVATE)
        } catch (e: Throwable) {
            logger.e("HeyTap init", e.message.default_())
            return null
        }
        val dao = HttpDnsDao.getDataBase(context, logger, processProperties.processFlag, flag)

        // The stats helper is registered only when statConfig is present and enabled.
        if (individualReportConfig != null && individualReportConfig.enable) {
            heyCenter.regComponent(
                HttpStatHelper::class.java,
                HttpStatHelper(
                    heyCenter,
                    HttpStatConfig(
                        individualReportConfig.enable,
                        sampleRatio = individualReportConfig.sampleRatio
                    ),
                    sp,
                    deviceInfo
                )
            )
        }
        // The environment gets the region upper-cased with the default locale, while HttpDnsConfig
        // below receives it unchanged.
        val environmentVariant = EnvironmentVariant(config.apiEnv.toEnv(), config.region.uppercase(Locale.getDefault()))
        // The app version comes from the IApkInfo service added earlier in this method.
        val httpDnsConfig = HttpDnsConfig(
            true,
            config.region,
            HeyCenter.getService(IApkInfo::class.java)?.appVersion().default_(),
            true,
            config.isSyncUpdateDnsList
        )
        // All-net DNS is built disabled here.
        var allneAllnetDnsConfig = AllnetDnsConfig(
            enable = false,
            accessKey = ""
        )
        val httpDnsCore = HttpDnsCore(
            heyCenter, environmentVariant, httpDnsConfig, allneAllnetDnsConfig,
            dao, sp
        )
        // The core is registered whether or not it was initialised; init runs only when network
        // access permission is granted.
        if (NetAccessPermission.hasAccessNetPermission()) {
            httpDnsCore.init()
        }
        heyCenter.regComponent(
            HttpDns::class.java,
            component = httpDnsCore
        )
        // The default User-Agent is taken from Version.
        heyCenter.setDefaultUserAgent(Version.userAgent())
        heyCenter.addRequestHeaderHandle(
            BuildRequestHeaderHandle()
        )
        return heyCenter
    }
}
