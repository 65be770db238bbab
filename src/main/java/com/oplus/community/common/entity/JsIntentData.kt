package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The parameter entity for jumping to a new page.
 * @property pkgName The app package name.
 * @property action Action of Intent.
 * @property className The name of class to start.
 * @property bundle The extras in the jump intent.
 * @property category Category of Intent.
 */
@Parcelize
data class JsIntentData(
    @SerializedName("pkgName")
    var pkgName: String?,
    @SerializedName("action")
    var action: String?,
    @SerializedName("className")
    var className: String?,
    @SerializedName("bundle")
    var bundle: List<JsIntentExtra>?,
    @SerializedName("category")
    var category: String?
) : Parcelable
