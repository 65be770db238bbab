/*
 * Creates the view holder for article items from the article item layout and hands it the shared
 * date formatter, which the layout's bindings use to format dates.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutCircleThreadArticleItemBinding

class HomeArticleViewHolder(
    parent: ViewGroup,
    dateFormats: DateFormats,
    handlerI: IThreadsActionHandler,
) :
    HomeUiModelBaseViewHolder<LayoutCircleThreadArticleItemBinding>(parent, R.layout.layout_circle_thread_article_item, handlerI) {
    init {
        // The binding may be null, and then the formatter is silently not set.
        dataBinding?.dateFormats = dateFormats
    }
}
