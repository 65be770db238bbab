/*
 * Holds one product SKU as parsed from JSON by Gson and passable as a Parcelable, with its name,
 * code, image URL, current price and a master-SKU flag.
 */
package com.oplus.community.shorts.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuInfo(
    @SerializedName("masterSku")
    val masterSku: Boolean,
    @SerializedName("skuName")
    val skuName: String?,
    @SerializedName("skuCode")
    val skuCode: String?,
    @SerializedName("primeImageUrl")
    val primeImageUrl: String?,
    @SerializedName("nowPrice")
    val nowPrice: Long
) : Parcelable
