/*
 * Describes one product, parsed by Gson from JSON keys of the same names and passed between
 * Android components as a Parcelable. Prices come in two forms: salePrice and nowDepositPrice as
 * strings, price and percent as BigDecimal.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * isBlindSale, percent and price have no defaults, so Kotlin callers must pass them, while every
 * other property can be left out.
 */
@Parcelize

data class Product(
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("productCode")
    var productCode: String? = "",
    @SerializedName("qty")
    var qty: Int? = 0,
    @SerializedName("salePrice")
    var salePrice: String? = "",
    @SerializedName("sku")
    var sku: String? = "",
    @SerializedName("selectOptions")
    var selectOptions: List<selectOption>? = null,
    @SerializedName("isBlindSale")
    var isBlindSale: Int?,
    @SerializedName("percent")
    var percent: BigDecimal?,
    @SerializedName("price")
    var price: BigDecimal?,
    @SerializedName("nowDepositPrice")
    var nowDepositPrice: String? = "",
    @SerializedName("buyType")
    var buyType: Int? = 0,
    ) : Parcelable
