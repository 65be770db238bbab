/*
 * Supplies the row for a deleted article. It binds layout_delete_article_item through
 * HomeUiModelBaseViewHolder with the given handler and adds no binding of its own.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutDeleteArticleItemBinding

class DeleteArticleViewHolder(
    parent: ViewGroup,
    handlerI: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutDeleteArticleItemBinding>(
    parent,
    R.layout.layout_delete_article_item,
    handlerI
)
