/*
 * Holds the image, its URI string, a thumbnail and optional extra OptionItem lists for
 * launchImageShare.
 */
package com.oplus.community.common.service

import android.graphics.Bitmap

data class ImageShareParams(
    val image: Bitmap,
    val imageUri: String,
    val thumbnail: Bitmap,
    val extraEntrances: List<OptionItem>?,
    val extraOptions: List<OptionItem>?
)
