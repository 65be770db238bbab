/*
 * Wraps one nullable action string, mapped from the JSON key action, as a Parcelable.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PageShowActionEntity(
    @SerializedName("action")
    val action: String? = ""
) :Parcelable
