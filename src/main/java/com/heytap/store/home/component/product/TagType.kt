package com.heytap.store.home.component.product

/**
 * Each type string is the raw tag key, case-sensitive as written, such as "deductRatio".
 */
enum class TagType(val type: String ) {
    Gift("gift"),//有赠品
    NEW("new"),//新品
    DISCOUNT("discount"),//折扣
    DEDUCTRATIO("deductRatio"),//抵扣百分比
    REWARDCOINS("rewardCoins")//积分
}
