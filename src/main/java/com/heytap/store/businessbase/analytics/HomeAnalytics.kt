/*
 * Holds event-name string constants for brand switching, quick services, membership, filters,
 * service centers, sign-in and privacy clicks, with no logic of their own.
 */
package com.heytap.store.businessbase.analytics

object HomeAnalytics {
    // 品牌页切换数量
    const val SWITCH_BRAND = "Switch_Brand"

    // 首页标签数量
    const val QUICK_SERVICES_SELECT = "QuickServices_Select"

    // "更多"  数量
    const val QUICK_SERVICES_GET_MORE = "QuickServices_Getmore"

    // 顶部会员
    const val MEMBER_SHIP = "OPPO_Membership"
    /**
     * The separators differ: "Second_Filter" keeps an underscore, while the cancel and confirm
     * names use "SecondFilter" with none.
     */
    const val SECOND_FILTER = "Second_Filter"
    const val SECOND_FILTER_CANCEL = "SecondFilter_Cancel"
    const val SECOND_FILTER_CONFIRM = "SecondFilter_Confirm"
    const val SERVICE_CENTER_CENTER_ENTRY = "ServiceCenter_CenterEntry"
    const val SERVICE_CENTER_ALL_CENTERS = "ServiceCenter_Allcenters"

    // 用户登录
    const val SIGNIN_ENTRY = "Signin_Entry"
    /**
     * Sign-up entry and sign-in success sit under the sign-in note above.
     */
    const val SIGNUP_ENTRY = "Signup_Entry"
    const val SIGNIN_SUCCESS = "Signin_Success"

    // 隐私合规点击
    const val PRIVACY_COMPLIANCE_CLICK = "privacy_compliance_click"
}
