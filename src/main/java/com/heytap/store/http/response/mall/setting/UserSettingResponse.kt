/*
 * Holds the receiveMessage integer from JSON, and is Parcelable for passing between components.
 */
package com.heytap.store.http.response.mall.setting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSettingResponse(
    @SerializedName("receiveMessage")
    var receiveMessage: Int
): Parcelable
