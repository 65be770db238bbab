/*
 * Builds the list row for a user comment from layout_user_comment_item. It passes the thread
 * action handler to the shared base holder and gives the date formatter to the row's binding.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutUserCommentItemBinding

class UserCommentViewHolder(parent: ViewGroup, actionHandler: IThreadsActionHandler, dateFormats: DateFormats) :
    HomeUiModelBaseViewHolder<LayoutUserCommentItemBinding>(
        parent, R.layout.layout_user_comment_item,
        actionHandler
    ) {
    init {
        // dataBinding is nullable; when it is null the row gets no formatter.
        dataBinding?.dateFormats = dateFormats
    }
}
