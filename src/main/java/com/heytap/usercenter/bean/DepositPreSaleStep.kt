/*
 * Two integer codes, 1 and 2, marking the deposit presale stages.
 */
package com.heytap.usercenter.bean

enum class DepositPreSaleStep(val type: Int) {
    DEPOSIT_PAY_END(1),//订金支付阶段
    FINAL_PAY_START(2)// 尾款支付开始阶段
}
