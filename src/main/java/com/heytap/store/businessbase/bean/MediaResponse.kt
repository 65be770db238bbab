package com.heytap.store.businessbase.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * media response 
 *
 */
@Parcelize
data class MediaResponse(@SerializedName("mediaUrl") var mediaUrl: String? = "") : Parcelable
