package com.heytap.store.base.core.data

import androidx.annotation.ColorInt

/** What a page's loading view shows instead of the default text and colours. */
data class LoadingPageData(
    val loadingText: String?,
    @ColorInt val loadingTextColor: Int,
    @ColorInt val loadingBackgroundColor: Int
)
