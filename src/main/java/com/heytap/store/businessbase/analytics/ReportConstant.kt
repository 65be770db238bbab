/*
 * Groups Store-specific reporting strings into nested objects. These hold parameter keys and
 * values, event ids, the names of reported network calls, an image-pick error text, and tags for
 * how a main-store data load was started. None of the objects contain logic, so each string
 * matters only as written at the point where it is reported.
 */
package com.heytap.store.businessbase.analytics

/**
 * Store特有的上报字段
 */
object ReportConstant {
    /**
     * store 上报的键值
     */
    object Key {
        /**
         * Key strings are case-sensitive, and a constant's name does not always match its value.
         * For example, TOP_NOTIFICATION holds "Top_navigation" and NOTIFICATION_ENTRY holds
         * "Notification_entry". Most other keys are lower snake case and carry an "app_" prefix.
         */
        const val APP_UUID = "app_uuid"
        const val APP_VERSION = "app_version"
        const val TOP_NOTIFICATION = "Top_navigation"
        const val MESSAGE_DATA = "message_data"
        const val TOTAL_TIME = "app_total_time"
        const val APP_WEBVIEW_INIT_TIME = "app_webview_init_time"
        const val APP_LOAD_H5_LPC = "app_load_h5_lpc" //LPC渲染百分比
        const val APP_LOAD_H5_FPC = "app_load_h5_fpc" //FPC渲染百分比
        const val APP_NETWORK_TYPE = "app_network_type"
        const val STORE_VIEW_CODE = "app_store_view_code"
        const val NOTIFICATION_STATUS = "notification_status"
        const val APP_OFFLINE_STATUS = "app_offline_status" //前端离线包状态
        const val APP_OFFLINE_GREY = "app_offline_grey"
        const val APP_OFFLINE_PACKAGE_SWITCH = "app_offline_package_switch"
        const val APP_OFFLINE_REASON = "app_offline_reason"
        const val APP_OFFLINE_NAME = "app_offline_name" //离线包名称
        const val APP_OFFLINE_COUNT = "app_offline_count" //调用完整检查更新接口的次数
        const val APP_OFFLINE_VERSION = "app_offline_version" //检查更新接口返回的版本号列表
        const val WEB_URL = "app_web_url"
        /**
         * CURRENT_SCREEN, TITLE, BUTTON_NAME and STATUS share their strings with the matching
         * FirebaseAnalyticsKey.Param constants.
         */
        const val CURRENT_SCREEN = "current_screen" //页面名称
        const val NOTIFICATION_ENTRY = "Notification_entry"
        const val TITLE = "title"
        const val BUTTON_NAME = "button_name"
        const val STATUS = "status"
        const val NOTIFICATION_CLICK = "notification_click"
    }

    /**
     * store 上报的值类型
     */
    object Value {
        /**
         * Values are case-sensitive: "Notification" is capitalized, while "open" and "close" are
         * lower case.
         */
        const val NOTIFICATION = "Notification"
        const val OPEN = "open"
        const val CLOSE = "close"
    }


    /**
     * Event ids are mixed in with the Key strings above. The two ids ending in "_non" carry no
     * note.
     */
    object EventID {

        const val MESSAGE_MESSAGE_ID_NON = "message_message_id_non"

        const val WEBVIEW_OFFLINE_STATUS = "webview_offline_status" //前端离线包状态

        const val WEBVIEW_LOAD_TIME_EXPOSURE = "webview_load_time_exposure" //webview全部加载的时间
        const val MESSAGE_STYLE_NON = "message_style_non"
    }

    /**
     * store Network 请求的接口名称
     */
    object InterfaceName {
        /**
         * Each value is a Class.method label that names a reported call; nothing here invokes
         * those calls.
         */
        const val ACCOUNT_GET_ACCOUNT = "AcAccountManager.getAccountInfo" //获取用户信息
        const val ACCOUNT_SIGN_IN_ACCOUNT = "AcAccountManager.login" //登录
        const val RISK_CONTROLLER_GET_TOKEN_ASYNC = "StoreRiskController.getTokenAsync" //风控接口

        const val OPUSH_REGISTER = "HeytapPushManager.register" //oppo push 注册
    }

    /**
     * 获取图片时的报错类型
     */
    object PickImageError {
        /**
         * The text has a space and capitals, so any code that matches on it must use it exactly.
         */
        const val NO_PERMISSIONS = "No Permissions"
    }

    /**
     * 上报的各种标记，用来唯一标识一上报标识
     */
    object MainStoreCountSource {
        /**
         * 预加载
         */
        const val PRELOAD = "preload"

        /**
         * 首次进入产品
         */
        const val FIRST_INIT = "firstInit"

        /**
         * 下拉刷新
         */
        const val REFRESH = "refresh"

        /**
         * 加载更多
         */
        const val LOAD_MORE = "loadMore"

        /**
         * 重试
         */
        const val RETRY = "retry"
        /**
         * 改变登录状态后刷新
         */
        const val LOGIN_REFRESH = "loginRefresh"
    }
}
