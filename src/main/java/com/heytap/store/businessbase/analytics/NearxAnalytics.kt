package com.heytap.store.businessbase.analytics

/**
 * Each event pairs a group id (typeId) with an event id; several events share a group, and ids
 * need only be unique within their group.
 */
enum class NearxAnalytics(val typeId: String, val eventId: String) {

    HOME_EXPOSE("10", "10_11"), // 首页 首页曝光
    HOME_CLICK("10", "10_12"), // 首页 点击商品
    HOME_SLIDE("10", "10_13"), // 首页 商品滑动

    /**
     * Group 14 is used only by this entry.
     */
    ME_FUN_CLICK("14", "Me_Function_Click"), //我的功能列点击量

    CATEGORY_EXPOSE("20", "20_11"), // 分类 曝光
    CATEGORY_CLICK("20", "20_12"), // 分类 点击

    ACCOUNT_EXPOSE("30", "30_11"), // 账户 曝光
    ACCOUNT_CLICK("30", "30_12"), // 账户 点击
    MESSAGE_EXPOSE("30", "30_21"), // 消息页曝光
    MESSAGE_CLICK("30", "30_22"), // 消息页点击
    MESSAGE_WHATS_APP_EXP("30", "notification_news_exp"), // 提醒未启用消息弹窗展示
    MESSAGE_WHATS_APP_CLICK("30", "notification_news_click"), // 提醒未启用消息弹窗点击
    SETTING_EXPOSE("30", "30_31"), // 设置页曝光
    SETTING_CLICK("30", "30_32"), // 设置页点击

    APP_LAUNCH("40", "40_1"), // APP启动
    SPLASH_EXPOSE("40", "40_21"), // 开屏页曝光
    SPLASH_CLICK("40", "40_22"), // 开屏页点击
    SPLASH_GUIDE_CLICK("40", "40_23"), // 开屏页引导页跳转
    APP_EXIT("40", "40_3"), // APP退出

    CART_EXPOSE("60", "60_11"), // 购物车曝光
    CART_CLICK("60", "60_12"), // 购物车点击

    /**
     * Group 99 holds app-wide events that do not belong to a single page.
     */
    APP_EXPOSE("99","app_view"), // 全局曝光
    APP_CLICK("99","app_clk"), // 全局点击
    APP_LOGIN("99","login"), // APP登录（结果上报）
    APP_NOTIFY("99", "message_notify"), //首页消息事件上报

    /**
     * These share group 10 with the home events but use named ids instead of numbers.
     */
    SEARCH_EXPOSE("10", "search_exp"), //搜索曝光
    SEARCH_CLICK("10","search_clk"), //搜索点击

    FLASH_SALES_ITEMS("10","flash_sales_items"), //自研标签
    FLASH_SALES_MORE("10","flash_sales_more"), //自研标签
    FLASH_SALES_BANNER("10","flash_sales_banner"), //自研标签
}
