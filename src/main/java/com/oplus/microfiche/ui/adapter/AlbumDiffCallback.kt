/*
 * Tells DiffUtil how to match and compare the rows of two album lists.
 */
package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oplus.microfiche.internal.entity.AlbumItem

/**
 * Albums match by bucket id; a changed cover, name or count rebinds the row.
 */
internal class AlbumDiffCallback : DiffUtil.ItemCallback<AlbumItem>() {
    override fun areItemsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean = oldItem.bucketId == newItem.bucketId

    /**
     * Relies on AlbumItem's own equals, so any field that equals compares triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean = oldItem == newItem
}
