/*
 * Carries the Gson-parsed payment stage and start time, handed between Android components as a
 * Parcelable.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize

/**
 * 支付页挂件接口返回参数
 */
data class PayInfo(
    @SerializedName("paymentStage")
    var paymentStage: Int? = 0,
    @SerializedName("payBeginTime")
    var payBeginTime: Long? = 0,
) : Parcelable
