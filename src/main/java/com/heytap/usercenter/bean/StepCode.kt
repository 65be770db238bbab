package com.heytap.usercenter.bean

/**
 * The tens digit is the order stage (10 order, 20 payment, 30 outbound, 40 signed, 50 done, 60
 * refused, 70 refund); the units digit picks the pick-up or deposit variant.
 */
enum class StepCode(val type: Int) {
    ORDER(10), //正常情况
    PICK_UP_ORDER(11), //自提
    DEPOSITE_ORDER(12), // 定金支付
    DEPOSIT_FINAL_NO_PAY_ORDER(13), // 定金支付阶段(用户尾款支付没有开始)
    DEPOSIT_FINAL_PAY_ORDER(14), // 定金支付阶段
    PAYMENT(20), //正常支付
    PICK_UP_PAYMENT(21), //自提 支付
    DEPOSITE_PAYMENT(22), // d定金支付
    DEPOSITE_FINAL_PAYMENT(23), // 尾款 (商家确认了商品金额)
    DEPOSITE_FINAL_PAYMENT_AND_PRICE_ISNULL(24), // 尾款 (商家没有确认商品金额)
    OUTBOUND(30), //出库
    PICK_UP_OUTBOUND(31), //自提出库
    SHIPSIGNED(40), //签收
    PICK_UP_SHIPSIGNED(42), //自提出库签收
    FULL(50), //完成
    REFUSED(60), //拒收
    PICK_UP_REFUSED(61),//自提拒收
    REFOUND(70), //退款
}
