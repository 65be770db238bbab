/*
 * Integer order status codes, paired by tens digit: 21/22, 31/32, 41/42.
 */
package com.heytap.usercenter.bean

enum class OrderStatus(val type: Int){
    CREATED(11),
    UNPAID(21),
    PAID(22),
    PUSHED(31),
    DELIVERING(32),
    FINISHED(41),
    CANCELLED(42)
}
