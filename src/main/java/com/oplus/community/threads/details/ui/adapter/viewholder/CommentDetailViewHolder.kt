/*
 * Binds a whole comment to a data-binding layout by setting three variables: the comment itself, a
 * CommentSet built from it, and the optional handler. The CommentSet comes from InputDataUtils,
 * which gets the context, content data built from the reply id, text and receiver, the attachment
 * list, the deleted flag, two fixed boolean arguments and the handler.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.shorts.BR
import com.oplus.community.threads.details.entity.CommentSet
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.utils.InputDataUtils

/**
 * Displays a whole [CommentDTO] together with its generated [CommentSet].
 */
class CommentDetailViewHolder<DB: ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
    private val handler: RichArticleItemHandler?
) : BaseBindingHolder<CommentDTO, DB>(parent, layoutResId) {

    /**
     * Binding data.
     *
     * @param bean the bean.
     */
    override fun onBindingView(bean: CommentDTO) {
        // When dataBinding is null, no variable is set and the set is not generated.
        dataBinding?.apply {
            setVariable(BR.data, bean)
            // A new CommentSet is generated on every bind, so a recycled holder never keeps the
            // previous comment's set.
            setVariable(BR.commentSet, generateCommentSet(root.context, bean))
            setVariable(BR.handler, handler)
        }
    }

    /**
     * With no receiver, both the receiver id and the nickname are passed on as null.
     */
    private fun generateCommentSet(context: Context, bean: CommentDTO): CommentSet {
        return InputDataUtils.getCommentSet(
            context,
            false,
            InputDataUtils.getContentData(
                bean.replyCid, bean.content, bean.receiver?.id, bean.receiver?.nickname
            ),
            bean.attachmentList,
            bean.deleted,
            true,
            handler,
        )
    }
}
