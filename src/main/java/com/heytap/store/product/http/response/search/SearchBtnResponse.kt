/*
 * Holds one search button entry for Parcel transfer, with each property tied by @SerializedName to
 * a JSON key of the same name.
 */
package com.heytap.store.product.http.response.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBtnResponse(
    @SerializedName("wordName")
    val wordName: String? = "",
    @SerializedName("tag")
    val tag: String? = "",
    @SerializedName("tagColor")
    val tagColor: String? = "",
    @SerializedName("action")
    val action: ActionResponse? = null,
    @SerializedName("type")
    var type: String? = "",
) : Parcelable
