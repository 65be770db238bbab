/*
 * Holds a period count and a per-period amount for an installment.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * BigDecimal keeps perAmount exact; period defaults to 0.
 */
@Parcelize
data class InstallmentResponse(
    @SerializedName("period") var period: Int? = 0,
    @SerializedName("perAmount") var perAmount: BigDecimal?
) : Parcelable
