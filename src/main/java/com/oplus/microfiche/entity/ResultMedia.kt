/*
 * Parcelable pairing of a media Uri with its media type.
 */
package com.oplus.microfiche.entity

import android.net.Uri
import android.os.Parcelable

import com.oplus.microfiche.Microfiche

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultMedia(val uri: Uri, val mediaType: Microfiche.MediaType) : Parcelable
