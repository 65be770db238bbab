package com.heytap.usercenter.bean

/**
 * Codes 1 to 7 identify the item kind; keep the numbers as they are.
 */
enum class ItemType(val type: Int){
    NORMAL(1),
    BUNDLE(2),
    PHONE(3), // (3 金融类订单-保险订单)
    INSURANCE(4), //  (4 金融类订单-终端/碎屏险)
    VIRTUALITEM(5), // (5 虚拟商品)
    PAID_MEMBER(6), // 付费会员订单
    REWARD_USER_MODEL(7) // 领奖码订单
}
