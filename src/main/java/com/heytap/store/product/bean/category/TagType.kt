/*
 * Maps each product tag kind to its string code; codes keep camelCase, as in deductRatio.
 */
package com.heytap.store.product.bean.category

public enum class TagType(val type : String) {
    /** 优惠项*/
    Gift("gift"),
    NEW("new"),
    DISCOUNT("discount"),
    DEDUCTRATIO("deductRatio"),
    REWARDCOINS("rewardCoins")
}
