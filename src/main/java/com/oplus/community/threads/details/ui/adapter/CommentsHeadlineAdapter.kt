/*
 * Adapter for a single headline row, created with one CommentsHeadLineInfo already in its data.
 * The sort text and button stay hidden until showSortName sets the flag and rebinds every row.
 * Both then open the handler's sort dialog.
 */
package com.oplus.community.threads.details.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsHeadlineBinding
import com.oplus.community.threads.details.entity.CommentsHeadLineInfo
import com.oplus.community.threads.details.entity.ICommentsHeadLineHandler

/**
 * The "all comments (n)" headline above the comment list, one row from the start; with [showSortName] it
 * also shows the sort order, which opens the handler's sort dialog.
 */
class CommentsHeadlineAdapter(private val handler: ICommentsHeadLineHandler) :
    BaseContentAdapter<CommentsHeadLineInfo, CommentsHeadlineViewHolder>(data = mutableListOf(CommentsHeadLineInfo())) {

    private var sortNameShown = false

    fun showSortName() {
        sortNameShown = true
        // Rebinding from 0 to itemCount makes convert read the new flag; with the one default row,
        // that is row 0 only.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = CommentsHeadlineViewHolder(
        ThreadsDetailsItemCommentsHeadlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun convert(holder: CommentsHeadlineViewHolder, item: CommentsHeadLineInfo) {
        holder.binding.handler = handler
        holder.binding.textSort.isVisible = sortNameShown
        holder.binding.buttonSort.isVisible = sortNameShown
        // Listeners are set on every bind and replace earlier ones rather than adding more.
        holder.binding.textSort.setOnClickListener(handler::showSortDialog)
        holder.binding.buttonSort.setOnClickListener(handler::showSortDialog)
        holder.binding.executePendingBindings()
    }
}
