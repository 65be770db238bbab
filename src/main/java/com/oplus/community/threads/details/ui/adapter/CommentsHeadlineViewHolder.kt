package com.oplus.community.threads.details.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsHeadlineBinding

/**
 * View holder for the comments headline.
 *
 *@param binding the item binding
 *@constructor Creates an instance of CommentsHeadlineViewHolder
 */
class CommentsHeadlineViewHolder(val binding: ThreadsDetailsItemCommentsHeadlineBinding) :
    RecyclerView.ViewHolder(binding.root)
