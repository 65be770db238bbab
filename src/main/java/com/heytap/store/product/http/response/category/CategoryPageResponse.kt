package com.heytap.store.product.http.response.category

import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.businessbase.http.response.Page

/**
 * 分类页面商品列表的返回bean
 */
data class CategoryPageResponse (
    val productList: ArrayList<StoreProductSaleResponse>? = null,
    var page: Page? = null
)
