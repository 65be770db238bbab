/*
 * Carries a Gson-mapped bank discount type and maximum discount, kept as BigDecimal for exact
 * amounts.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Plain class, not a data class, so equals compares references.
 */
@Parcelize
class BankDiscountResponse(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("maxDiscount")
    val maxDiscount: BigDecimal? = null,
) : Parcelable
