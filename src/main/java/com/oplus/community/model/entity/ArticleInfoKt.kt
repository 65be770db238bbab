/*
 * Picks an analytics label: non-empty title, else summary, else "null".
 */
@file:JvmName("ArticleInfoKt")

package com.oplus.community.model.entity

val ArticleInfo.analyticsTitle: String
    get() = title.takeUnless { it.isNullOrEmpty() } ?: summary ?: "null"
