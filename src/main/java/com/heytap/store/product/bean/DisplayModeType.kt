/*
 * Maps each display mode to the integer code held in its type field.
 */
package com.heytap.store.product.bean

/*
 *
 * * 系列
 * * 全部商品
 * */
public enum class DisplayModeType(val type: Int) {
    SERIES(1),
    ALL(2)
}
