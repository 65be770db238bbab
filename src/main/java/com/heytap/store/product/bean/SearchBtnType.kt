package com.heytap.store.product.bean

/**
 *
 * * 搜索button的类型
 * * 搜索type 暂时有search、还有links两种
 * * search为搜索结果
 * * links为内测链接
 */
public enum class SearchBtnType(val type: String) {
    /**
     * Lookups by the type string must match exactly, lower case included.
     */
    SEARCH("search"),
    LINKS("links")
}
