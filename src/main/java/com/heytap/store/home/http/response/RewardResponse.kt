/*
 * Carries a reward amount, type and currency symbol parsed from JSON by Gson; Parcelize lets it
 * pass between Android components.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The unannotated rewardType is matched by Gson through its own field name.
 */
@Parcelize
data class RewardResponse(
    @SerializedName("amount")
    var amount: String? = "",
    var rewardType: Int? = 0,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = ""
): Parcelable
