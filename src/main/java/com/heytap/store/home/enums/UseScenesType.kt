package com.heytap.store.home.enums

/**
 * The codes skip 2, so match on type and never on the ordinal.
 */
enum class UseScenesType(val type: Int) {
    ALL(0),// 全部
    TRADE_IN(1),// 回收
    EMPLOYEE(3)// 员工
}
