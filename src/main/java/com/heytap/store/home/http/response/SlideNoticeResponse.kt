/*
 * Holds a sliding notice parsed by Gson, with title read from the mainTitle key, and is Parcelable
 * so it can pass in a Bundle.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlideNoticeResponse(
    @SerializedName(value = "mainTitle")
    val title: String?,
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName(value = "logoImageUrl")
    val logoImageUrl: String?
) : Parcelable
