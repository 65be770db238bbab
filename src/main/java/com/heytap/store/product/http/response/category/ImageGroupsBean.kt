/*
 * Parcelable set of images grouped under a code; the images list defaults to empty rather than
 * null.
 */
package com.heytap.store.product.http.response.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageGroupsBean(
    @SerializedName("code")
    val code: String?,
    @SerializedName("images")
    val images: ArrayList<ImageBean> = ArrayList()
) : Parcelable
