/*
 * Lists media items in one image-cell layout, diffing with the shared mediaDiffCallback, so every
 * row uses the same view type and holder class.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.oplus.microfiche.databinding.ListItemImageBinding
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaViewHolder

class MotionPhotoAdapter(
    private val galleryViewModel: GalleryViewModel,
    private val handler: ((MediaItem, MediaViewHolder) -> Unit)? = null
) : ListAdapter<MediaItem, MediaViewHolder>(mediaDiffCallback) {

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * No immersion handler is given, so holders built here get null for it; the item handler
     * passes through unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            ListItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler,
            null,
            galleryViewModel
        )
    }
}
