/*
 * Treats two media items as the same entry when their ids match. A row counts as unchanged only
 * when the old and new items are equal by equals.
 */
@file:JvmName("MediaListAdapterKt")

package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.oplus.microfiche.internal.entity.MediaItem

internal val mediaDiffCallback: DiffUtil.ItemCallback<MediaItem> = object : DiffUtil.ItemCallback<MediaItem>() {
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
