/*
 * Gathers analytics event names and parameter keys as compile-time string constants in two nested
 * objects, with no logic of their own. Event holds the event names and Param holds the keys for
 * the values sent with them. Because nothing here reads the strings, each value matters only to
 * the code that passes it on, and it must be kept exactly as written, casing included.
 */
package com.heytap.store.businessbase.analytics

/**
 * Both nested objects are plain namespaces, so callers refer to them as
 * FirebaseAnalyticsKey.Event.X or FirebaseAnalyticsKey.Param.X, and no instance state exists.
 */
object FirebaseAnalyticsKey {
    /**
     * Event names mix styles: some are lower snake case, such as "app_launch" and
     * "pushif_popup_exp", and some are capitalized words joined by underscores, such as
     * "Home_Top_Banner_View". The casing is part of the value, and a constant's name does not
     * always match its string. For example, MESSAGE_POPUP_EXP holds "pushif_popup_exp" and
     * SEARCH_NO_RESULT_PAGE_VIEW holds "Search_Noresult_Page_View". Renaming a constant is
     * therefore safe, but editing its string changes what is reported.
     */
    object Event {
        //app启动启动
        const val APP_LAUNCH = "app_launch"

        //弹出留存窗显示次数
        const val POPUP_EXPOSURE = "popup_exposure"

        //弹出留存窗点击次数
        const val POPUP_CLICK = "popup_click"

        //首页费用Banner显示次数
        const val HOME_TOP_BANNER_VIEW = "Home_Top_Banner_View"

        //首页费用Banner滑动次数
        const val HOME_TOP_BANNER_SLIDE = "Home_Top_Banner_Slide"

        //首页费用Banner点击次数
        const val HOME_TOP_BANNER_CLICK = "Home_Top_Banner_Click"

        //首页-搜索-sug页展示量
        const val SEARCH_SUG_PAGE_VIEW = "Search_Sug_Page_View"

        //首页-搜索-sug页点击量
        const val SEARCH_SUG_PAGE_CLICK = "Search_Sug_Page_Click"

        //首页-搜索-无结果页展示量
        const val SEARCH_NO_RESULT_PAGE_VIEW = "Search_Noresult_Page_View"

        //首页-搜索-无结果页点击量
        const val SEARCH_NO_RESULT_PAGE_CLICK = "Search_Noresult_Page_Click"

        //首页Promo区域banner展示次数
        const val HOME_ADS_BANNER_VIEW = "Home_Ads_Banner_View"

        //首页Promo区域banner点击次数
        const val HOME_ADS_BANNER_CLICK = "Home_Ads_Banner_Click"

        //首页推荐商品列表展示量
        const val HOME_PRODUCT_LIST_VIEW = "Home_Product_List_View"

        //首页推荐商品列表点击量
        const val HOME_PRODUCT_LIST_CLICK = "Home_Product_List_Click"

        //首页应用内推送权限开关曝光
        const val APP_PUSH_OPT_EXP = "app_push_opt_exp"

        //首页应用内推送权限开关点击
        const val APP_PUSH_OPT_CLICK = "app_push_opt_click"

        //首页应用内未启动通知导致的弹窗曝光
        const val MESSAGE_POPUP_EXP = "pushif_popup_exp"

        //首页应用内未启动通知导致的弹窗点击
        const val MESSAGE_POPUP_CLICK = "pushif_popup_click"

        //首页应用启动点击量
        const val APP_START_CLICK = "app_start_click"

        //隐私合规点击量（包括通知）
        const val PRIVACY_POPUP_CLICK = "privacy_popup_click"

        //隐私合规曝光量
        const val PRIVACY_POPUP_EXPOSURE = "privacy_popup_exposure"

        //首页Promo区域banner（特促）展示次数
        const val HOME_FLASH_SALE_VIEW = "Home_Flash_Sale_View"

        //首页Promo区域banner（特促）点击次数
        const val HOME_FLASH_SALE_CLICK = "Home_Flash_Sale_Click"

        //旺财弹窗展示量
        const val HOME_PROMO_POPUP_EXP = "Home_Promo_Popup_Exp"

        //旺财推荐展示量
        const val HOME_PROMO_VIEW = "Home_Promo_View"

        //旺财推荐点击量
        const val HOME_PROMO_CLICK = "Home_Promo_Click"

        //旺财弹窗点击量
        const val HOME_PROMO_POPUP_CLICK = "Home_Promo_Popup_click"

        //旺财商品展示量
        const val HOME_PROMO_PRODUCT_VIEW = "Home_Promo_Product_View"

        //旺财滑动量
        const val HOME_PROMO_SLIDE = "Home_Promo_Slide"

        // Home*  集换式商城

        //集换展示量
        const val HOME_TRADE_IN_VIEW = "Home_Trade_in_View"

        //集换点击量
        const val HOME_TRADE_IN_CLICK = "Home_Trade_in_Click"

        //商品展示集换商品展示量
        const val HOME_TRADE_IN_PRODUCT_VIEW = "Home_Trade_in_product_View"

        //集换滑动量
        const val HOME_TRADE_IN_SLIDE = "Home_Trade_in_Slide"
    }

    /**
     * Parameter keys are all lower snake case. CURRENT_SCREEN, TITLE, BUTTON_NAME and STATUS hold
     * the same strings as the matching constants in ReportConstant.Key, so either set can build
     * the same key.
     */
    object Param {
        //"请填入内容曝光的页面名称"
        const val PAGE_CONTENT = "page_content"

        //"请填入对应Banner内容名称或编号"
        const val BANNER_NAME = "banner_name"

        //"请填入模块名称或窗口名称"
        const val MODULE = "module"

        //"请填写内容名称"
        const val CONTENT_NAME = "content_name"

        //"页面名字"
        const val CONTENT = "content"

        //"标题"
        const val TITLE = "title"

        /**
         * Unlike its neighbours, ITEMS has no note describing the value that goes under it.
         */
        const val ITEMS = "items"

        //"策略是否命中"
        const val STATUS = "status"

        // 当前所在的页面
        const val CURRENT_SCREEN = "current_screen"

        //按钮名称
        const val BUTTON_NAME = "button_name"

        //请输入内容类型
        const val CONTENT_TYPE = "content_type"

        //请填写点击跳转的网页链接
        const val LINK_SITE = "link_site"

        //商品唯一标识
        const val PRODUCT_ID = "product_id"

        //商品的名称
        const val PRODUCT_NAME = "product_name"

        //请明确搜索/首页/购物车/产品分类
        const val COME_FROM = "come_from"

        //sug词
        const val SUG_WORDS = "sug_words"

        //"请填写当前曝光位置"
        const val POSITION = "position"

        //模块类型
        const val FUNCTION_TYPE = "function_type"
    }
}
