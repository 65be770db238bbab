/*
 * Supplies the diff rules the pager adapter uses to match and compare short-form pages when the
 * paged list changes.
 */
@file:JvmName("ArenaPagerAdapterKt")

package com.oplus.community.shorts.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oplus.community.shorts.model.ShortformPage

internal val diffCallback = object : DiffUtil.ItemCallback<ShortformPage>() {
    override fun areItemsTheSame(oldItem: ShortformPage, newItem: ShortformPage): Boolean {
        // Two pages match only when both thread and video ids agree; pages that both lack video
        // info are equal on that part.
        return oldItem.threadId == newItem.threadId &&
            oldItem.videoInfo?.id == newItem.videoInfo?.id
    }

    override fun areContentsTheSame(oldItem: ShortformPage, newItem: ShortformPage): Boolean {
        return oldItem == newItem
    }
}
