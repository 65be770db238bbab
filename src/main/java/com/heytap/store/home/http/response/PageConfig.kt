/*
 * Wraps one nullable newbieTop section of page settings, mapped by its JSON key and parcelable
 * between Android components.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageConfig(
    @SerializedName("newbieTop")
    var newbieTop: NewbieTop?
):Parcelable
