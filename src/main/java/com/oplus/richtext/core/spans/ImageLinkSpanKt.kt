/*
 * Gallery feature flags; SAVE_AND_SHOW_LARGER (6) equals SAVE (4) plus SHOW_LARGER (2).
 */
@file:JvmName("ImageLinkSpanKt")

package com.oplus.richtext.core.spans

const val SHOW_LARGER = 2

const val SAVE = 4

const val SAVE_AND_SHOW_LARGER = 6
