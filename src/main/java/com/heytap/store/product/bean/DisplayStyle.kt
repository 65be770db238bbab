/*
 * Maps each classification display style to its integer style code, 1 or 2.
 */
package com.heytap.store.product.bean

/***
 * Classification display type
 */
public enum class DisplayStyle(val style: Int) {
    PRODUCT_CARD(1),
    LIFESTYLE_CARD(2)
}
