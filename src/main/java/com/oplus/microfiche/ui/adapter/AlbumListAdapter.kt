/*
 * Displays a list of albums and diffs updates through AlbumDiffCallback. Each row's data binding
 * receives the album, a selected flag asked of GalleryViewModel at bind time, and the optional
 * click handler.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.oplus.microfiche.AlbumItemDataBinding
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.ui.gallery.GalleryViewModel

internal class AlbumListAdapter(
    private val viewModel: GalleryViewModel, private val albumHandler: ((AlbumItem) -> Unit)? = null
) : ListAdapter<AlbumItem, AlbumViewHolder>(AlbumDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = AlbumItemDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = getItem(position)
        holder.binding.apply {
            setAlbum(album)
            // Selection is read only when a row binds, so a change of album selection shows only
            // on rows that get rebound.
            setSelected(viewModel.isCurrentSelected(album))
            setHandler(albumHandler)
            executePendingBindings()
        }
    }
}
