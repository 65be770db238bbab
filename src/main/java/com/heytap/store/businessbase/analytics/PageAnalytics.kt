package com.heytap.store.businessbase.analytics

/**
 * 页面上报 键值
 */
object PageAnalytics {
    /**
     * Page keys used for page-level reporting; they must match the names expected downstream.
     */
    const val HOMEPAGE = "homepage"  //首页
    const val COUNTRY_REGION = "country_region"  //国区页
    const val WEB = "web"  //web页
    const val PRODUCT_DETAIL = "product_detail"  //产品详情页
    const val PRODUCT_LIST = "product_list"  //产品列表页
    const val MESSAGE = "message"  //消息中心页
    const val SETTING = "setting"  //设置页
    const val SPLASH = "splash"  //开屏页
}
