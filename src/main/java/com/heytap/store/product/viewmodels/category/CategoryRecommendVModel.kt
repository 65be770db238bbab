/*
 * Titles and picture URL are copied from the response once, at construction, and bg is null when
 * the response has no media. The colour and paddings start at 0 until the caller sets them.
 */
package com.heytap.store.product.viewmodels.category

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.http.response.category.CategoryBannerListResponse

/** One card of the category page's recommend banner row: its picture, titles and side margins. */
class CategoryRecommendVModel(item: CategoryBannerListResponse) : BaseViewModel() {
    val title = ObservableField<String>(item.mainTitle)
    val subtitle = ObservableField<String>(item.subTitle)
    val bg = ObservableField<String>(item.media?.mediaUrl)
    val bgColor = ObservableInt()
    val paddingStart = ObservableInt()
    val paddingEnd = ObservableInt()
}
