/*
 * Shows paged media items from PagingData and inflates each row from a layout whose resource ID is
 * the item's view type. Each MediaViewHolder is built with the gallery view model and the optional
 * handler.
 */
package com.oplus.microfiche.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter

import com.oplus.microfiche.internal.UriKeyProvider
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.viewType
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaViewHolder

internal class MediaListAdapterPaging(
    private val galleryViewModel: GalleryViewModel, val handler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
) : PagingDataAdapter<MediaItem, MediaViewHolder>(diffCallback),
    UriKeyProvider {

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, so those rows are left
        // unbound.
        getItem(position)?.also {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false
            ),
            handler = handler,
            galleryViewModel = galleryViewModel
        )
    }

    override fun getItemViewType(position: Int): Int {
        // A placeholder with no loaded item falls back to view type 0.
        return getItem(position)?.viewType ?: 0
    }

    override fun getPosition(key: Uri): Int {
        // Every URI resolves to -1 here, whereas the list-based adapter searches its current list.
        return -1
    }

    override fun getStableKey(position: Int): Uri? {
        return getItem(position)?.uri
    }
}
