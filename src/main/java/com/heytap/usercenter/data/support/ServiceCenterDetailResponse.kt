/*
 * Maps one service center with Gson: its name, address, contact number, image, opening time and an
 * action for viewing more details.
 */
package com.heytap.usercenter.data.support

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

/**
 * Every field except contactNO is declared nullable.
 */
data class ServiceCenterDetailResponse(
    @SerializedName(value = "address")
    val address: String?,
    @SerializedName(value = "centerName")
    val centerName: String?,
    @SerializedName(value = "contactNO")
    val contactNO: String,
    @SerializedName(value = "image")
    val image: String?,
    @SerializedName(value = "openTime")
    val openTime: String?,
    @SerializedName(value = "viewDetailsAction")
    val viewDetailsAction: ActionResponse?
)
