/*
 * Holds a title string and a hideTitle flag, which default to empty and false when built in code;
 * it is Parcelable.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class HtmlTitleEntity(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("hideTitle")
    var hideTitle: Boolean = false
) : Parcelable
