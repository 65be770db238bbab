/*
 * Sends offline-package SDK events to DataReportHelper under the "app_platform_apm" category.
 * Install-start, install-result and config-failure events are rewritten into a fixed status, the
 * "msg" property as the reason, and the device UUID. The two webview events are passed through as
 * they are. Any other event name, including read timeout and intercept result, is dropped, and an
 * exception while reporting is caught and ignored.
 */
package com.heytap.store.offlinepkg.impl

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.web.iInterface.IOfflinePkgReporter

class ReporterImplOversea : IOfflinePkgReporter {
    private val TAG = "OfflineSDK_ReporterImpl"
    companion object{
        private const val EVENT_ID_OFFLINE_PKG_INSTALL_RESULT = "offlinePkg_install_result"
        private const val EVENT_ID_OFFLINE_PKG_INSTALL_START = "offlinePkg_install_start"
        private const val EVENT_ID_OFFLINE_PKG_READ_TIMEOUT = "offlinePkg_read_timeout"
        private const val EVENT_ID_OFFLINE_PKG_REQ_CONFIG_FAIL = "offlinePkg_req_config_fail"
        private const val EVENT_ID_OFFLINE_PKG_INTERCEPT_RESULT = "offlinePkg_intercept_result"
    }
    private val appServiceLazy = lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun getAppService(): AppService? {
        return appServiceLazy.value
    }
    /**
     * 上报数据
     *
     * @param eventName
     * @param properties
     */
    override fun report(eventName:String,properties: Map<String, Any?>?) {
        LogUtils.d(TAG, "eventName = $eventName   properties = $properties")
        try {
            when(eventName){
                // Example: properties {"msg": "timeout"} becomes {app_offline_status:
                // offline_report, app_offline_reason: timeout, app_uuid: …}; a missing msg or null
                // properties gives the reason text "null".
                EVENT_ID_OFFLINE_PKG_INSTALL_START, EVENT_ID_OFFLINE_PKG_INSTALL_RESULT, EVENT_ID_OFFLINE_PKG_REQ_CONFIG_FAIL -> {
                    val msgDetail = properties?.get("msg")
                    // A linked map, so the fields keep this insertion order when reported.
                    val info = linkedMapOf(
                        "app_offline_status" to "offline_report",
                        "app_offline_reason" to msgDetail.toString())
                    info["app_uuid"] = getAppService()?.getDeviceUUID(ContextGetterUtils.getApp()) ?: ""
                    dataReport(info, eventName)

                }
                "webview_load_time_exposure" -> {
                    // The properties map goes through unchanged; if it is null, the cast fails and
                    // the catch below drops the event.
                    dataReport(properties as Map<String, String>, eventName)
                }
                "webview_offline_status" -> {
                    dataReport(properties as Map<String, String>, eventName)
                }
            }
        }catch (e:Exception){
        }
    }

    private fun dataReport(properties:Map<String,String>, eventName: String) {
        // If dataReporter is null, nothing is sent.
        DataReportHelper.dataReporter?.onEvent("app_platform_apm",eventName, properties)
    }

}
