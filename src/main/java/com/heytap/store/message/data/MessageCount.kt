/*
 * Wraps a single newMessageCount value, read from JSON by Gson, in a Parcelable object.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageCount(
    @SerializedName("newMessageCount")
    var newMessageCount: Int? = 0,
):Parcelable
