package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @Description:  首页多优惠券组件服务项
 */
@Parcelize
data class MultiCouponContentModuleResponse(

    @SerializedName("activityCode")
    val activityCode: String?= "",
    @SerializedName("userGroup")
    val userGroup:UserGroupInfo? = null

) : Parcelable
