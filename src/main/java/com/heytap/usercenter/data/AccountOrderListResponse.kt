/*
 * Holds one account order as it arrives in JSON, with each property read from the key named in its
 * SerializedName annotation, and lets the whole order be passed between Android components as a
 * Parcelable. Timestamps, price strings, status codes, nested warehouse, product, payment,
 * logistics and deposit pre-sale data all sit in one mutable object.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary-constructor properties, so every nested
 * type used here must itself be parcelable. Six parameters have no default, so Kotlin emits no
 * no-argument constructor. A JSON reader that skips the constructor will therefore not apply the
 * declared defaults.
 */
@Parcelize
data class AccountOrderListResponse(
    @SerializedName("createAtStamp")
    var createAtStamp: Long? = 0,
    @SerializedName("currentTimeStamp")
    var currentTimeStamp: Long? = 0,
    @SerializedName("endAtStamp")
    var endAtStamp: Long? = 0,
    @SerializedName("grandTotalPrice")
    var grandTotalPrice: String? = "",
    @SerializedName("orderNo")
    var orderNo: String? = "",
    @SerializedName("orderWarehouseInfoVO")
    var orderWarehouseInfoVO: OrderWarehouseInfoVO? = null,
    @SerializedName("products")
    var products: List<Product>? = null,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("stepCode")
    var stepCode: Int? = 0,
    @SerializedName("symbol")
    var symbol: String? = "",
    @SerializedName("orderDetailRedirectUrl")
    var orderDetailRedirectUrl: String? = "",
    @SerializedName("isCanComment")
    var isCanComment: Boolean = false,
    @SerializedName("isHaveTaskGift")
    var isHaveTaskGift: Boolean = false,
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("orderDepositAmount")
    var orderDepositAmount: String? = "",
    @SerializedName("orderType")
    var orderType: Int? = 0,
    @SerializedName("paidTime")
    var paidTime: Long? = 0,
    @SerializedName("shippingType")
    var shippingType: Int?,
    @SerializedName("payList")
    var payList: List<PayInfo>?,
    @SerializedName("depositPreSaleStep")
    var depositPreSaleStep: Int?,
    @SerializedName("logisticsRouteList")
    var logisticsRouteList: List<LogisticsRoute?>?,
    @SerializedName("depositPreSaleFinalOrder")
    var depositPreSaleFinalOrder: DepositPreSaleFinalOrder?,
    @SerializedName("depositFinalCheckLink")
    var depositFinalCheckLink: String? = "",
    @SerializedName("isBlindSale")
    var isBlindSale:Int?
) : Parcelable
