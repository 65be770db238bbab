/*
 * Carries the context, thread load parameters, content hints and a poll-edit flag together.
 */
package com.oplus.community.model.entity

import android.content.Context

/**
 * By default the hints are empty and full poll editing is off.
 */
data class ArticleEditParams(
    val context: Context,
    val threadLoadParams: ThreadLoadParams,
    var contentHints: String = "",
    var isCanEditAllPollInfo: Boolean = false
)
