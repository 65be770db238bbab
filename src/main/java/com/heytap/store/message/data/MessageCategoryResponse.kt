/*
 * Pairs a category id with its name, read from JSON by Gson and made Parcelable through Parcelize.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageCategoryResponse(
    @SerializedName("categoryId")
    var categoryId: Int? = 0,
    @SerializedName("categoryName")
    var categoryName: String? ="",
):Parcelable
