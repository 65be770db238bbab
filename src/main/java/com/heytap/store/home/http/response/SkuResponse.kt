/*
 * Holds one SKU parsed by Gson from keys matching its property names, and is Parcelable so it,
 * nested installment included, can travel in a Bundle.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, giving a no-argument constructor, so missing keys stay empty
 * strings or null; an explicit JSON null still gives null.
 */
@Parcelize
data class SkuResponse (@SerializedName(value = "skuCode")
                        var skuCode: String? = "",
                        @SerializedName(value = "displayName")
                        var displayName: String? = "",
                        @SerializedName(value = "imageUrl")
                        var imageUrl: String? = "",
                        @SerializedName(value = "nowPrice")
                        var nowPrice: String? = "",
                        @SerializedName(value = "installment")
                        var installment : InstallmentResponse? = null,
                        @SerializedName(value = "productDetailUrl")
                        var productDetailUrl: String? = "") : Parcelable
