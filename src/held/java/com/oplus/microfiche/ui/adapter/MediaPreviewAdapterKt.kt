/*
 * Supplies the list diff rules: rows match by id, and a matched row is redrawn only when the two
 * items are unequal.
 */
package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.oplus.microfiche.internal.entity.MediaItem

internal val diffCallback = object : DiffUtil.ItemCallback<MediaItem>() {
    override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
        return oldItem.id == newItem.id
    }
}
