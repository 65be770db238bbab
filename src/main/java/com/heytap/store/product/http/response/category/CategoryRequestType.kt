/*
 * Each kind carries its Int code, 0 or 1, in value.
 */
package com.heytap.store.product.http.response.category

/** Whether a category-goods request refreshes the list (first page) or loads the next page. */
enum class CategoryRequestType(val value: Int) {
    TYPE_REFRESH(0),
    TYPE_LOAD_MORE(1)
}
