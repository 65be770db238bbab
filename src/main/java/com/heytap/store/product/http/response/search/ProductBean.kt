/*
 * Holds one product entry from a search response: media, name, description, tags, prices, stock
 * and new-product flags, code and display type. Every property is nullable and mutable with a
 * default, so an omitted value falls back to that default, for example an image media type and
 * view type 1.
 */
package com.heytap.store.product.http.response.search

import androidx.annotation.Keep

/**
 * The keep annotation stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ProductBean(

    var productMediaType: String? = "image",
    var productMediaUrl: String? = "",
    var videoCoverImageUrl: String? = "",
    var mediaHeight: String? = null,
    var mediaWidth: String? = null,
    var productName: String? = null,
    var desc: String? = null,
    var tags: List<String>? = null,
    var discountRateTag: String? = null,
    var colorStyleImgs: List<ProductColorStyleBean>? = null,  //更多颜色，尺寸
    var salePrice: String? = "",  //原价
    var nowPrice: String? = "",  //现价
    var nowPriceTag: String? = "",  //价格标签
    var originPrice: String? = "",
    var productDetailUrl: String? = "",
    var lowStock: Boolean? = false, //库存紧张
    var outStock: Boolean? = false,
    var newProduct: Boolean? = false,
    var productCode: String? = "",
    var etd: Int? = null,  //剩余时间
    var action: Any? = null,
    var viewType: Int? = 1,
)
