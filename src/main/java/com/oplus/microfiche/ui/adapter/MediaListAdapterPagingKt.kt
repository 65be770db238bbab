/*
 * Holds the diff rules for the paged media adapter. Items with equal ids are the same entry, and a
 * row rebinds only when the old and new items are not equal by equals.
 */
@file:JvmName("MediaListAdapterPagingKt")

package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.oplus.microfiche.internal.entity.MediaItem

internal val diffCallback: DiffUtil.ItemCallback<MediaItem> = object : DiffUtil.ItemCallback<MediaItem>() {
    override fun areItemsTheSame(
        oldItem: MediaItem, newItem: MediaItem
    ): Boolean {
        with(oldItem) {
            return id == newItem.id
        }
    }

    override fun areContentsTheSame(
        oldItem: MediaItem, newItem: MediaItem
    ): Boolean {
        return oldItem == newItem
    }
}
