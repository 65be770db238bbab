package com.oplus.member.user

/**
 * 登陆相关Action
 */
object AccountEventAction {
    /**
     * 登陆事件
     */
    const val LOGIN_EVENT_ACTION = "usercenter_account_login_event"

    /**
     * 登出事件
     */
    const val LOGOUT_EVENT_ACTION = "usercenter_account_logout_event"
}
