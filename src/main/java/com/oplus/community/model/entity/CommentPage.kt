/*
 * Holds one page of comments and its paging data, read from the JSON keys list and page.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentPage(
    @SerializedName("list")
    val list: List<CommentDTO>,
    @SerializedName("page")
    val page: Page
) : Parcelable
