package com.heytap.usercenter.bean

/**
 * The stage codes are full payment 1, deposit 2 and final payment 3.
 */
enum class PayStage(val status: Int){
    FULL_PAY(1),// 全款支付
    DEPOSIT_PAY(2), // 定金支付
    BALANCE_PAY(3) // 尾款支付
}
