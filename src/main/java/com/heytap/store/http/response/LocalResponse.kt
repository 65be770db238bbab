package com.heytap.store.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 本地接口的解析Bean类
 */
@Parcelize
data class LocalResponse(

    @SerializedName("originString")
    var originString: String? = "",

    @SerializedName("translateString")
    var translateString: String? = ""

): Parcelable
