/*
 * Shows a non-paged list of media items and inflates each row from a layout whose resource ID is
 * the item's view type. It also acts as a UriKeyProvider, mapping between positions and media URIs
 * in both directions.
 */
package com.oplus.microfiche.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import com.oplus.microfiche.internal.UriKeyProvider
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.viewType
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaViewHolder

class MediaListAdapter(
    private val handler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
    private val galleryViewModel: GalleryViewModel
) : ListAdapter<MediaItem, MediaViewHolder>(mediaDiffCallback), UriKeyProvider {

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        getItem(position)?.also {
            holder.bind(it)
        }
    }

    /**
     * The viewType received here is the layout resource that getItemViewType supplied, and it is
     * passed straight to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false
            ), handler, null, galleryViewModel
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.viewType ?: 0
    }

    override fun getStableKey(position: Int): Uri? {
        return getItem(position)?.uri
    }

    /**
     * Scans currentList for the first item whose URI matches the key and returns -1 when none
     * matches. If URIs are duplicated, the first match wins.
     */
    override fun getPosition(key: Uri): Int {
        return currentList.indexOfFirst { mediaItem ->
            mediaItem?.uri == key
        }.takeIf { it != -1 } ?: -1
    }
}
