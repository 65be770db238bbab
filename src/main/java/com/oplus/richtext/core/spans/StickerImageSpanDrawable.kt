package com.oplus.richtext.core.spans

// 5 MiB
const val STICKER_MAX = (5).shl(20)
