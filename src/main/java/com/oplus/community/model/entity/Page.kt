/*
 * Holds paging metadata that Gson reads from the named JSON keys (current page, page size, record
 * range and totals), and is Parcelable so it can be passed in Bundles or Intents.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
        @SerializedName("currentPage")
        val currentPage: Int,
        @SerializedName("endRec")
        val endRec: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("startRec")
        val startRec: Int,
        @SerializedName("totalPage")
        val totalPage: Int,
        @SerializedName("totalRecord")
        val totalRecord: Int
) : Parcelable
