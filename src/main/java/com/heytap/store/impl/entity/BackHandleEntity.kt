/*
 * Carries one nullable action string that Gson can read and that Parcelize lets travel in an
 * Intent or Bundle.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackHandleEntity(
    // 页面返回逻辑
    @SerializedName("action")
    val action: String?
) : Parcelable
