/*
 * Holds event name strings; receivers match on these values, not on the constant names. Because
 * const values are inlined into callers when they compile, a changed value reaches only code
 * rebuilt against it.
 */
package com.heytap.store.businessbase.helper

object NativeCallRnConstantEvent {

    /**
     * 转换tab标签
     */
    const val TAB_CHANGED: String = "tabChanged"

    /**
     * 首页NPS完成
     */
    const val HOME_NPS_FINISH: String = "npsHomeFinish"

    /**
     * 商品详情页NPS完成
     */
    const val PRODUCT_DETAIL_NPS_FINISH: String = "npsFinish"

    /**
     * 更新购物车数量
     */
    const val UP_DATE_CART_NUM: String = "updateCartNum"

    /**
     * 更新消息数量
     */
    const val UP_DATE_MESSAGE_NUM: String = "updateMessageNum"

    /**
     * 首页，回到顶部
     */
    const val EVENT_HOME_GOTOTOP: String = "eventHomeToTop"

    /**
     * 登录后的状态
     */
    const val LOGIN_STATUS_CHANGED: String = "login_status_changed"

    /**
     * 屏幕状态变化
     */
    const val SCREEN_STATUS_CHANGED: String = "screen_status_changed"

    /**
     * This value is snake_case like the login and screen events, while most of the others are
     * camelCase.
     */
    const val UPDATE_GROUP_OFFER_INFO_CHANGED:String = "update_group_offer_info_changed"
}
