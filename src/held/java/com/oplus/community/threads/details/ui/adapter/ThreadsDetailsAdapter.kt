package com.oplus.community.threads.details.ui.adapter

import android.icu.text.NumberFormat
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.PollOption
import com.oplus.community.model.entity.PollState
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.item.ThreadDetailsPollFooterItem
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionItem
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsBaseViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsDividerViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsExtendInfoViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsFeatureLabelViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsHasHiddenContentViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsHeaderViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsImageViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollFooterInfoViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollHeaderSpaceViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionFooterViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionHeaderViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsSquareNineViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsTextViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsTitleViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsTopicLabelsViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsVideoNormalViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsVideoNormalViewHolderFull
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsVideoYoutubeViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsVideoYoutubeViewHolderFull
import com.oplus.community.threads.details.ui.utils.ThreadUtils

/**
 * The rows of a thread's detail page (header, title, text, images, videos, poll, topics, extend
 * info...), each row's view type being its ui model's layout. Text and images can be quoted through
 * [onQuoted].
 */
open class ThreadsDetailsAdapter(
    val handler: RichArticleItemHandler,
    private val onQuoted: ((Quotable) -> Unit)? = null,
    private val showQuoteDialog: ((Quotable?) -> Unit)? = null,
) : BaseContentAdapter<ThreadDetailsItemUiModel, ThreadsBaseViewHolder<*>>() {

    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ThreadsBaseViewHolder<*> =
        when (viewType) {
            ThreadsHeaderViewHolder.LAYOUT_ID -> ThreadsHeaderViewHolder(parent, handler)
            ThreadsTitleViewHolder.LAYOUT_ID -> ThreadsTitleViewHolder(parent, handler)
            ThreadsImageViewHolder.LAYOUT_ID -> ThreadsImageViewHolder(parent, handler, onQuoted)
            ThreadsSquareNineViewHolder.LAYOUT_ID -> ThreadsSquareNineViewHolder(parent, handler)
            ThreadsVideoNormalViewHolder.LAYOUT_ID -> ThreadsVideoNormalViewHolder(parent, handler)
            ThreadsVideoNormalViewHolderFull.LAYOUT_ID -> ThreadsVideoNormalViewHolderFull(parent, handler)
            ThreadsVideoYoutubeViewHolder.LAYOUT_ID -> ThreadsVideoYoutubeViewHolder(parent, handler)
            ThreadsVideoYoutubeViewHolderFull.LAYOUT_ID -> ThreadsVideoYoutubeViewHolderFull(parent, handler)
            ThreadsDividerViewHolder.LAYOUT_ID -> ThreadsDividerViewHolder(parent, handler)
            ThreadsExtendInfoViewHolder.LAYOUT_ID -> ThreadsExtendInfoViewHolder(parent, handler)
            ThreadsFeatureLabelViewHolder.LAYOUT_ID -> ThreadsFeatureLabelViewHolder(parent, handler)
            ThreadsHasHiddenContentViewHolder.LAYOUT_ID -> ThreadsHasHiddenContentViewHolder(parent, handler)
            ThreadsTopicLabelsViewHolder.LAYOUT_ID -> ThreadsTopicLabelsViewHolder(parent, handler)
            ThreadsPollHeaderSpaceViewHolder.LAYOUT_ID -> ThreadsPollHeaderSpaceViewHolder(parent, handler)
            ThreadsPollOptionHeaderViewHolder.LAYOUT_ID -> ThreadsPollOptionHeaderViewHolder(parent, handler)
            ThreadsPollOptionViewHolder.LAYOUT_ID -> ThreadsPollOptionViewHolder(parent, handler)
            ThreadsPollOptionFooterViewHolder.LAYOUT_ID -> ThreadsPollOptionFooterViewHolder(parent, handler)
            ThreadsPollFooterInfoViewHolder.LAYOUT_ID -> ThreadsPollFooterInfoViewHolder(parent, handler, numberFormat)
            else -> ThreadsTextViewHolder(parent, handler, onQuoted)
        }

    override fun convert(holder: ThreadsBaseViewHolder<*>, item: ThreadDetailsItemUiModel) {
        holder.onBaseBindView(item)
    }

    /**
     * Builds the rows of [article] (off the main thread). The reading task's progress shows in the
     * page itself, not as a row.
     */
    fun prepareData(
        article: CircleArticle,
        recyclerView: RecyclerView,
        actionMethod: IActionMethod?,
        readTask: ReadPosts?,
        quotable: Quotable?,
    ): List<ThreadDetailsItemUiModel> =
        ThreadUtils.generateThreadDetailsItemList(recyclerView.context, article, actionMethod)

    fun showData(article: CircleArticle, data: List<ThreadDetailsItemUiModel>) {
        setDiffNewData(data)
    }

    /** After a vote: the poll's rows take the new counts, and the poll shows as voted ([votingId] as the user's choice). */
    fun updatePollOptions(votingId: Long?, options: List<PollOption>) {
        options.forEach { if (it.id == votingId) it._voted = 1 }
        val byId = options.associateBy { it.id }
        data.forEachIndexed { index, row ->
            when (val item = row.item) {
                is ThreadDetailsPollOptionItem -> byId[item.pollOption.id]?.let {
                    row.item = ThreadDetailsPollOptionItem.generateInstance(item.pollState.afterVote(options), it)
                    notifyItemChanged(index)
                }
                is ThreadDetailsPollFooterItem -> {
                    row.item = ThreadDetailsPollFooterItem.generateInstance(item.pollState.afterVote(options))
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun PollState.afterVote(options: List<PollOption>) =
        copy(voted = true, totalVotes = options.sumOf { it.votesCount }, options = options)
}
