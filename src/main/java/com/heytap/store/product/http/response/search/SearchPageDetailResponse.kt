/*
 * Carries two optional lists of search buttons for a search page.
 */
package com.heytap.store.product.http.response.search

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchPageDetailResponse(
    @SerializedName("searchBtnList")
    val searchBtnList: ArrayList<SearchBtnResponse>? = null,
    @SerializedName("directBtnList")
    val directBtnList: ArrayList<SearchBtnResponse>? = null
) : Parcelable
