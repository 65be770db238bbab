package com.heytap.usercenter.bean

/**
 * Status codes run 1 through 8 in order; changing a number changes its meaning.
 */
enum class DeliveryStatus(val status: Int){
    CREATE(1),//创建
    PUSH(2),//已推送
    DISTRIBUTE(3),//已分配
    SHIPPED(4),//已发货
    DELIVERY(5),//已收货
    RETURNED(6),//已退货
    CANCELLED(7),//已取消
    LOSE(8),//丢失
}
