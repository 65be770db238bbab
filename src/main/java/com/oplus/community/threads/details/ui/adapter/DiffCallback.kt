/*
 * Matches comments for list diffing: two items are the same only if both are replies, or both are
 * not, and their ids are equal; their contents are the same when the whole DTOs are equal.
 */
package com.oplus.community.threads.details.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oplus.community.model.entity.CommentDTO

class DiffCallback : DiffUtil.ItemCallback<CommentDTO>() {
    override fun areItemsTheSame(oldItem: CommentDTO, newItem: CommentDTO): Boolean {
        return if (oldItem.isReply && newItem.isReply) {
            oldItem.id == newItem.id
        } else !oldItem.isReply && !newItem.isReply && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CommentDTO, newItem: CommentDTO): Boolean {
        return oldItem == newItem
    }

}
