/*
 * Names used when reporting: event IDs in EventID and parameter keys in Key, kept as constants so
 * every report uses identical strings. Every Key value starts with "app_" and every EventID value
 * with "webview_".
 */
package com.heytap.store.web.contants

object ReporterConstants {
    /**
     * These strings identify the event itself, while the Key entries name the parameters attached
     * to it.
     */
    object EventID {
        //页面浏览时长
        const val WEBVIEW_LOAD_TIME_EXPOSURE = "webview_load_time_exposure"

        //离线包使用情况
        const val WEBVIEW_OFFLINE_STATUS = "webview_offline_status"
    }

    /**
     * Some constant names differ from their values, as WEB_URL, STORE_VIEW_CODE and TOTAL_TIME
     * show. Changing a value renames the key that reporting receives, even if the constant name
     * stays the same.
     */
    object Key {
        const val APP_OFFLINE_STATUS = "app_offline_status"
        const val APP_OFFLINE_NAME = "app_offline_name"
        const val APP_OFFLINE_VERSION = "app_offline_version"
        const val APP_OFFLINE_REASON = "app_offline_reason"
        const val APP_OFFLINE_COUNT = "app_offline_count"
        const val WEB_URL = "app_web_url"
        const val APP_OFFLINE_GREY = "app_offline_grey"  //是否在白名单
        const val APP_OFFLINE_PACKAGE_SWITCH = "app_offline_package_switch"// 本次服务端返回的离线包开关
        const val APP_LOAD_H5_FPC = "app_load_h5_fpc"
        const val APP_LOAD_H5_LPC = "app_load_h5_lpc"

        const val APP_WEBVIEW_INIT_TIME = "app_webview_init_time"   //webview初始化耗时
        const val APP_UUID = "app_uuid"
        const val APP_NETWORK_TYPE = "app_network_type"
        const val STORE_VIEW_CODE = "app_store_view_code"//store_view_code 门店标识
        const val TOTAL_TIME = "app_total_time"//总耗时
        const val APP_VERSION = "app_version"//APP版本号

    }

}
