/*
 * Carries the gift type and status of a subscription result, parsed by Gson and passed between
 * components as a Parcelable.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscribeResponse(
    @SerializedName("giftsType") val giftsType: Int? = 0,//赠品类型（0.无赠品。1.预留赠品、2.会员赠品。3.多赠品）
    @SerializedName("status") val status: String
) : Parcelable
