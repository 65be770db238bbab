/*
 * Both fields are mutable and nullable and default to empty strings. Parcelize lets the object
 * travel in an Intent or Bundle.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class HtmlRightTitleEntity(
    // 按钮响应
    @SerializedName("action")
    var action: String?="",
    // 按钮文案
    @SerializedName("menu")
    var menu: String?=""
) : Parcelable
