/*
 * Holds one category card parsed by Gson: a display style, a product name and subtitle with their
 * text colours, colours for a main and a sub button with their actions, a media item and product
 * sale data.
 */
package com.heytap.store.product.http.response.category

import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.MediaResponse

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson then keeps the
 * defaults for absent keys, but an explicit JSON null still gives null.
 */
data class CategoryCardResponseResponse constructor(
    /** 展示风格 **/
    @SerializedName("displayStyle")
    val displayStyle: Int? = 0,
    @SerializedName("spuName")
    val spuName: String? = "",
    @SerializedName("spuTextColor")
    val spuTextColor: String? = "",
    @SerializedName("mainButtonTextColor")
    val mainButtonTextColor: String? = "",
    @SerializedName("mainButtonBackgroundColor")
    val mainButtonBackgroundColor: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("subTitleTextColor")
    val subTitleTextColor: String? = "",
    @SerializedName("subButtonTextColor")
    val subButtonTextColor: String? = "",
    @SerializedName("subButtonBackgroundColor")
    val subButtonBackgroundColor: String? = "",
    @SerializedName("mainAction")
    val mainAction: ActionResponse? = null,
    @SerializedName("subAction")
    val subAction: ActionResponse? = null,
    @SerializedName("media")
    val media: MediaResponse? = null,
    @SerializedName("spuInfo")
    val spuInfo: StoreProductSaleResponse? = null
)
