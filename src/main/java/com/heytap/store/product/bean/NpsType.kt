/*
 * Maps popup contexts to string type codes; HOME carries "store", not "home".
 */
package com.heytap.store.product.bean

public enum class NpsType(val type: String) {
    //分类下popup样式
    CATEGORY("category"),

    //搜索popup样式
    SEARCH("search"),

    HOME("store")
}
