/*
 * Gson maps one category card onto this data class: a product name and code, and a main and a sub
 * button, each with its own text, colours and action. It also holds a subtitle, a media block and
 * sale info for the product, and keeps colours as the strings they arrive as.
 */
package com.heytap.store.product.http.response.category

import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.MediaResponse

/**
 * Every parameter but displayStyle is nullable and defaults to null, and displayStyle defaults to
 * 0. Because all of them have defaults, Kotlin also generates a no-argument constructor.
 */
data class CategoryCardResponseBean(
    @SerializedName("moduleId")
    val moduleId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("displayStyle")
    val displayStyle: Int = 0,

    @SerializedName("spuName")
    val spuName: String? = null,

    @SerializedName("spuCode")
    val spuCode: String? = null,

    @SerializedName("spuTextColor")
    val spuTextColor: String? = null,

    @SerializedName("mainButtonText")
    val mainButtonText: String? = null,

    @SerializedName("mainButtonTextColor")
    val mainButtonTextColor: String? = null,

    @SerializedName("mainButtonBackgroundColor")
    val mainButtonBackgroundColor: String? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName("subTitleTextColor")
    val subTitleTextColor: String? = null,

    @SerializedName("subButtonText")
    val subButtonText: String? = null,

    @SerializedName("subButtonTextColor")
    val subButtonTextColor: String? = null,

    @SerializedName("subButtonBackgroundColor")
    val subButtonBackgroundColor: String? = null,

    @SerializedName("mainAction")
    val mainAction: ActionResponse? = null,

    @SerializedName("subAction")
    val subAction: ActionResponse? = null,

    @SerializedName("media")
    val media: MediaResponse? = null,

    @SerializedName("spuInfo")
    val spuInfo: StoreProductSaleResponse? = null
)
