/*
 * Callback for product list loading that delivers a category configuration and a list of product
 * sale entries, with doFinally as a completion hook.
 */
package com.heytap.store.product.listener

import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.product.http.response.product.ProductConfigResponse

interface IProductListResp {
    fun onProductCategoryConfig(categoryConfig: ProductConfigResponse)
    fun onProductCategoryGoods(productList: List<StoreProductSaleResponse>)
    fun doFinally()
}
