/*
 * Adapter for a thread's detail rows. Each row's layout id is its view type, and
 * onCreateDefViewHolder maps it to a holder. It passes the quote callback and login check to the
 * image and fallback text holders, and the shared number format to the poll footer holder. Binding
 * goes through each holder's onBaseBindView. After a vote, updatePollOptions rebuilds every poll
 * option and poll footer row with the server's counts and rebinds each one.
 */
package com.oplus.community.threads.details.ui.adapter

import android.icu.text.NumberFormat
import android.view.ViewGroup
import com.oplus.community.common.BaseApp
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.model.entity.updateWith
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

/**
 * The rows of a thread's detail page (header, title, text, images, videos, poll, topics, extend
 * info...), each row's view type being its ui model's layout. Text and images can be quoted through
 * [onQuoted], by a signed-in reader ([isLoggedIn]).
 */
open class ThreadsDetailsAdapter(
    val handler: RichArticleItemHandler,
    private val onQuoted: ((Quotable) -> Unit)? = null,
    private val showQuoteDialog: ((Quotable?) -> Unit)? = null,
) : BaseContentAdapter<ThreadDetailsItemUiModel, ThreadsBaseViewHolder<*>>() {

    /**
     * Made once per adapter with the default locale and shared by every poll footer holder it
     * creates.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    /**
     * A function, not a value, so holders read the app's login state at the moment they call it
     * rather than when the adapter was built.
     */
    private val isLoggedIn = { BaseApp.instance.isLoggedIn }

    /**
     * Layout ids double as view types, so the ids in the when below must match the ones the models
     * return; any unmatched id becomes a text row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ThreadsBaseViewHolder<*> =
        when (viewType) {
            ThreadsHeaderViewHolder.LAYOUT_ID -> ThreadsHeaderViewHolder(parent, handler)
            ThreadsTitleViewHolder.LAYOUT_ID -> ThreadsTitleViewHolder(parent, handler)
            // Image rows, like the fallback text rows, get onQuoted and the login check; the other
            // holders get only the handler.
            ThreadsImageViewHolder.LAYOUT_ID -> ThreadsImageViewHolder(parent, handler, onQuoted, isLoggedIn)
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
            else -> ThreadsTextViewHolder(parent, handler, onQuoted, isLoggedIn)
        }

    override fun convert(holder: ThreadsBaseViewHolder<*>, item: ThreadDetailsItemUiModel) {
        holder.onBaseBindView(item)
    }

    /** After a vote: the poll's rows take the server's counts ([results]), and the poll shows as voted ([votingId] as the user's choice). */
    fun updatePollOptions(votingId: Long?, results: List<ResultOption>) {
        // Results keyed by option id; if the server lists an id twice, the later entry wins, and
        // options the server omits look up null.
        val byId = results.associateBy { it.id }
        data.forEachIndexed { index, row ->
            val item = row.item
            // Only poll option and poll footer rows carry a poll state; any other row returns from
            // the lambda, which moves on to the next row.
            val state = (item as? ThreadDetailsPollOptionItem)?.pollState ?: (item as? ThreadDetailsPollFooterItem)?.pollState
                ?: return@forEachIndexed
            // Each option is merged with its server result and the voter's choice through
            // updateWith.
            val options = state.options.map { it.updateWith(votingId, byId[it.id]) }
            // The total is recounted from the merged options, so merged options with 5 and 3 votes
            // give totalVotes 8.
            val voted = state.copy(voted = true, totalVotes = options.sumOf { it.votesCount }, options = options)
            // Each poll row gets its own rebuilt state object. An option row keeps its own option,
            // found by id in the merged list; first throws NoSuchElementException if that id is
            // missing.
            row.item = if (item is ThreadDetailsPollOptionItem) {
                ThreadDetailsPollOptionItem.generateInstance(voted, options.first { it.id == item.pollOption.id })
            } else ThreadDetailsPollFooterItem.generateInstance(voted)
            notifyItemChanged(index)
        }
    }
}
