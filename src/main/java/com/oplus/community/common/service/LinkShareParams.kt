/*
 * Holds the link text fields, an optional image paired with a flag, and optional extra OptionItem
 * lists for launchShare.
 */
package com.oplus.community.common.service

import android.graphics.Bitmap
import kotlin.Pair

data class LinkShareParams(
    val url: String,
    val title: String,
    val content: String,
    val image: Pair<Bitmap, Boolean>?,
    val extraEntrances: List<OptionItem>?,
    val extraOptions: List<OptionItem>?
)
