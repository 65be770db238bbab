/*
 * Names the empty-page cases for search; each carries a string type identical to its own constant
 * name.
 */
package com.heytap.store.product.bean

/*
 * 缺省页类型
 * NO_SEARCH_PRODUCT：搜索为空
 * SEARCH_PRODUCT_DISABLE：搜索不出现商品
 *
 */

public enum class NoProductEnum(val type: String) {
    NO_SEARCH_PRODUCT("NO_SEARCH_PRODUCT"),
    SEARCH_PRODUCT_DISABLE("SEARCH_PRODUCT_DISABLE")
}
