/*
 * Holds one slideshow entry for the store home page: Gson reads each property from the JSON key
 * named in its SerializedName, and Parcelize makes the whole object Parcelable so it can travel
 * between Android components; media, text, price and three separate actions all sit in one flat
 * record, every one of them nullable.
 */
package com.heytap.store.home.http.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize writes and restores every primary-constructor property, including the mutable
 * unDeLinePriceDesc.
 */
@Parcelize
data class SlideShowMediaResponse(
    @SerializedName("media")
    val media: ModuleMediaResponse?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("slogan")
    val slogan: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("currentPrice")
    val currentPrice: String?,
    @SerializedName("priceDescription")
    val priceDescription: String?,
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("backgroundAction")
    val backgroundAction: ActionResponse?,
    @SerializedName("buttonAction")
    val buttonAction: ActionResponse?,
    @SerializedName("showBlackLine")
    val showBlackLine: Boolean? = false,
    @SerializedName("blackLineText")
    val blackLineText: String? = "",
    @SerializedName("blackLineTextTwo")
    val blackLineTextTwo: String? = "",
    @SerializedName("blackLineMedia")
    val blackLineMedia: ModuleMediaResponse?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("unDeLinePriceDesc")
    var unDeLinePriceDesc: Boolean? = false,
) : Parcelable
