/*
 * Sort actions that a filter host implements, each given an optional price range; the price sort
 * also takes a direction flag.
 */
package com.heytap.store.product.views.widgets

interface IFilterController {

    //根据相关性
    fun sortByRelevance(priceRangeBean: PriceRangeBean?)

    //根据新品排序
    fun sortByNew(priceRangeBean: PriceRangeBean?)

    //根据价格排序
    fun sortByPrice(isReverse: Boolean, priceRangeBean: PriceRangeBean?)

    //根据折扣排序
    fun sortByDiscount(priceRangeBean: PriceRangeBean?)

}
