/*
 * Holds a nullable deduction ratio; Parcelize generates the code that writes and reads it as a
 * Parcelable.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointsInfo(
	@SerializedName("deductRatio")
	val deductRatio: Double?
) : Parcelable
