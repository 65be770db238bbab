package com.heytap.usercenter.bean

/**
 * The refund status codes run from 1 to 4, from creation through to refund success.
 */
enum class RefundStatus(val status: Int){
    CREATED(1),//创建
    APPROVER(2),//accepted退货退款
    REFUNDING(3),//正在退款
    SUCCESS(4)//退款成功
}
