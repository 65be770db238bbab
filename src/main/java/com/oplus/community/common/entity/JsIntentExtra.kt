package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The entity of a key-value in JsIntentData.
 * @property key The key of the extra information.
 * @property type The value type, such as String, Int, Bool, etc.
 * @property value The value of key.
 * @see JsIntentData
 */
@Parcelize
data class JsIntentExtra(
    @SerializedName("key")
    var key: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("value")
    var value: String
) : Parcelable
