/*
 * Carries a product card's name, image, description, price text, and button link and label as
 * nullable strings read from snake_case JSON keys; desc is filled from the key description.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductEntity(
    @SerializedName("product_name") var productName: String?,
    @SerializedName("img") var img: String?,
    @SerializedName("description") var desc: String?,
    @SerializedName("price_text") var priceText: String?,
    @SerializedName("btn_href") var btnHref: String?,
    @SerializedName("btn_text") var btnText: String?,
) : Parcelable
