/*
 * Gson-mapped service center payload: an optional right-side action, a title, and a list of
 * service center detail entries, all nullable.
 */
package com.heytap.usercenter.data.support

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

data class ServiceCenterResponse(
    @SerializedName("rightAction")
    val rightAction: ActionResponse?,
    @SerializedName("serviceCenterDetails")
    val serviceCenterDetails: List<ServiceCenterDetailResponse>?,
    @SerializedName("title")
    val title: String?
)
