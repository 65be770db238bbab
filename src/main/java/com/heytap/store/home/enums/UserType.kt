package com.heytap.store.home.enums

/**
 * Compare on type, where 0 means all user kinds.
 */
enum class UserType(val type: Int) {
    ALL(0),// 全部
    NO_REGISTERED(1),// 未注册
    USER(2)// 真实用户
}
