/*
 * Collects the string keys that event senders and receivers agree on, most of them prefixed
 * rx_event_. Each key is a const val, so its literal is inlined wherever it is used. Receivers
 * therefore match on the string and not on the constant name, and two constants holding one value
 * name the same event.
 */
package com.heytap.store.businessbase

/**
 *  常量定义
 */
object ConstantEvent {
    // Rx 事件
    const val RX_EVENT_FIRST_SHOW_ORDER = "rx_event_first_show_order"
    const val RX_EVENT_LOGOUT_ACCOUNT = "rx_event_logout_account"
    const val RX_EVENT_REFRESH_SESSION = "rx_event_refresh_session"
    const val RX_EVENT_EVALUATE_JAVASCRIPT = "rx_event_evaluate_javascript"

    //登陆回调状态修改
    const val RX_CHANGE_LOGIN_STATUS = "rx_change_login_status"

    /**
     * This key is distinct from RX_EVENT_LOGOUT_ACCOUNT and RX_CHANGE_LOGIN_STATUS, so a receiver
     * that needs every account transition must subscribe to each of them.
     */
    const val RX_EVENT_ACCOUNT_CHANGE = "rx_event_account_change"
    //绑定设备后更新首页商城本地化Section
    const val RX_EVENT_BIND_DEVICE = "rx_event_bind_device"
    //商城首页回到顶部按钮是否显示
    const val RX_EVENT_HOME_ISBACKTOPSHOW = "rx_event_home_isbacktopshow"
    //商城首页弹出NPS弹窗
    const val RX_EVENT_HOME_SHOWNPSDIALOG = "rx_event_home_shownpsdialog"
    //商城首页回到顶部
    const val RX_EVENT_HOME_GOTOTOP = "rx_event_home_gototop"

    //品类界面的悬浮框可视状态
    const val RX_EVENT_FILTER_BUTTON = "rx_event_filter_button"

    //品类界面发 刷新事件给列表界面
    const val RX_EVENT_CATEGORY_REFRESH = "rx_event_category_refresh"
    //品类界面的Tab是否吸顶
    const val RX_EVENT_CATEGORY_APPBARLAYOUT = "rx_event_category_AppBarLayout"

    //首页发预加载事件
    const val RX_EVENT_HOME_PRELOAD = "rx_event_home_preload"

    //NPS调研结束事件
    const val RX_EVENT_NPS_FINISH = "rx_event_nps_finish"

    //首页发刷新事件
    const val RX_EVENT_HOME_REFRESH = "rx_event_home_refresh"

    /**
     * This generic key has no topic in its name, so a receiver filtering on it sees every sender
     * that posts rx_event_data.
     */
    const val RX_EVENT_DATA = "rx_event_data"

    //activity的后退触发事件
    const val RX_EVENT_BACK_HANDLE = "rx_event_back_handle"

    //展示NPS调研
    const val RX_EVENT_SHOW_NPS = "rx_event_show_nps"

    //退出登录等显示或隐藏购物车角标
    const val RX_EVENT_UPDATE_CART_VISIBLE = "rx_event_update_cart_visible"

    //等级变化事件
    const val RX_EVENT_LEVEL_CHANGED = "rx_event_level_changed"
    const val RX_EVENT_SHOW_MAIN_TAB = "rx_event_show_main_tab"

    //刷新头部位置通知
    const val RX_EVENT_STORE_HOME_UPDATE = "rx_event_store_home_update"
    const val RX_EVENT_UPDATE_TOP_SLIDE_NOTICE = "rx_event_update_top_slide_notice"
    /**
     * Unlike most keys here, this value has no rx_event_ prefix, so code that matches on that
     * prefix would not see it.
     */
    const val MAIN_SCREEN_ROTATION = "main_screen_rotation"

    //登录、地址变动更新地址事件
    const val RX_EVENT_UPDATE_CURRENT_ADDRESS = "rx_event_update_current_address"
    //更新订单数量
    const val RX_EVENT_UPDATE_ORDER_COUNT = "rx_event_update_order_count"
    /**
     * This key is kept apart from RX_EVENT_UPDATE_CART_VISIBLE, and receivers listen to each
     * string separately.
     */
    const val RX_EVENT_UPDATE_CART_BADGE = "rx_event_update_cart_badge"
    //添加收货地址更新
    const val RX_EVENT_ADD_ADDRESS = "rx_event_add_address"
    //刷新消息分类
    const val RX_EVENT_REFRESH_MESSAGE_CATEGORY = "rx_event_refresh_message_category"
    // 搜索头部样式改变事件
    const val RX_EVENT_UPDATE_SEARCH_LAYOUT = "rx_event_update_search_layout"

    // Tab 切换事件
    const val RX_EVENT_ON_TAB_CHANGE = "rx_event_on_tab_change"
    // 隐藏自定义 TitleBar
    const val RX_EVENT_HIDE_TITLE_BAR = "rx_event_hide_title_bar"
    // 展示自定义 TitleBar
    const val RX_EVENT_SHOW_TITLE_BAR = "rx_event_show_title_bar"
    // 展示首页品牌柜
    const val RX_EVENT_SHOW_HOME_BRAND = "rx_event_show_home_brand"
    // 首页 Banner 点击事件
    const val RX_EVENT_BANNER_TOUCH = "rx_event_banner_touch"
    // 设备 Banner 点击事件
    const val RX_EVENT_DEVICE_BANNER_TOUCH = "rx_event_device_banner_touch"
    // RN 页面加载完成事件
    const val RX_EVENT_RN_PAGED_LOADED = "load_common_js_completed"
    // 打开原生首页事件
    const val OPEN_NATIVE_HOME = "open_oppo_native_home"
    // 首页通知权限事件
    const val RX_EVENT_HOME_NOTIFICATION_PERMISSION = "rx_event_home_notification_permission"
    // 显示类目数据
    const val RX_EVENT_SHOW_CATEGORY = "rx_event_show_category"
    /**
     * This holds the same value as RX_EVENT_SHOW_CATEGORY, so either constant posts and receives
     * one event; changing only one value would split them.
     */
    const val RX_EVENT_SHOE_CATEGORY = "rx_event_show_category"
    // 通知配置成功后事件
    const val RX_EVENT_NOTIFICATION_SUCCESS = "rx_event_notification_success"
    // 修改通知页面的多语言
    const val RX_EVENT_MULTILINGUAL_TRANSLATION = "rx_event_multilingual_translation"
    // 展示弹窗模块
    const val RX_EVENT_SHOW_POPUP_MODULE = "rx_event_show_popup_module"
    // 消息数量事件
    const val RX_EVENT_MESSAGE_COUNT = "rx_event_message_count"

    /**
     * This has the same value as RX_EVENT_RN_PAGED_LOADED, so both constants refer to one event
     * and must stay equal.
     */
    const val LOAD_COMMON_JS_COMPLETED = "load_common_js_completed"
}
