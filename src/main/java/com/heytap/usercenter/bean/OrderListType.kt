package com.heytap.usercenter.bean

/**
 * List type codes go up in steps of ten, from 10 to 70, one per order list tab.
 */
enum class OrderListType(val type: Int){
    WAITING_PAYMENT(10),//仅下单待支付
    COMPLETE_PAYMENT(20),  //多阶段待支付
    SHIPPED(30),    //待收货
    DELIVERED(40),   //已完成
    UNPAY_CANCEL(50),    //未支付的已取消
    REJECTION(60),        //已拒收
    PRE_DELIVER_CANCEL(70)//发货前取消
}
