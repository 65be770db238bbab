/*
 * Carries one optional exchange amount as BigDecimal, which holds decimal money values without
 * floating-point rounding.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointDetail(
    @SerializedName("exchangeAmount")
    val exchangeAmount: BigDecimal? = null
) : Parcelable
