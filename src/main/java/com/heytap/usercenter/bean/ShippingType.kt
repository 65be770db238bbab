package com.heytap.usercenter.bean

/**
 * Codes 1 to 5 name the delivery methods; the number is what identifies each one.
 */
enum class ShippingType(val type: Int){
    STANDARD(1),//标准
    PRIORITY(2),//优先
    PICK_UP(3),//自提
    RETAIL_STORE_DELIVERY(4),//门店配送
    ONE_DAY_DELIVERYt(5)//开售日达
}
