/*
 * Wraps a single category ID read from the categoryId JSON key.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomepageCategoryResponse(@SerializedName("categoryId") var categoryId :String): Parcelable
