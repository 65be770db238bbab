package com.heytap.store.home.enums

/**
 * The status number, not the ordinal, is the value to compare, since the codes skip nothing but
 * need not follow declaration order.
 */
enum class BindStatus(val status: Int) {
    UNBIND(0),// 未绑定
    SUCCESS(1),// 成功
    PENDING(2),// 审核中
    FAILED(3)// 审核失败

}
