/*
 * Adapts home-page UI models for a user's comment list. Rows whose view type equals the Comment
 * layout id get a UserCommentViewHolder built with the handler and this adapter's date formats,
 * and other types fall back to the base adapter. Each bind runs the holder's base binding first.
 * When isModifyEmpty was passed as true, it then also calls modifyEmptyViewHeight.
 */
package com.oplus.community.common.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.localization.dateFormats
import com.oplus.community.common.ui.base.BaseHomeUiAdapter
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.umviewholder.HomeItemUiType
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel
import com.oplus.community.common.ui.umviewholder.UserCommentViewHolder

/**
 * The User Comments Adapter.
 */
class UserCommentsAdapter(
    handler: IThreadsActionHandler,
    owner: LifecycleOwner,
    private val isModifyEmpty: Boolean
) : BaseHomeUiAdapter(handler, owner) {

    private val dateFormats: DateFormats by dateFormats()
    override fun convert(
        holder: HomeUiModelBaseViewHolder<*>,
        item: HomeThreadsPageUiModel<*>
    ) {
        holder.onBaseBindView(item)
        if (isModifyEmpty) {
            modifyEmptyViewHeight(item, holder)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): HomeUiModelBaseViewHolder<*> {
        // View types are compared against layout ids, so the Comment layout id also serves as this
        // row's view type.
        if (viewType == HomeItemUiType.Comment.layoutId) {
            return UserCommentViewHolder(parent, handler, dateFormats)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
