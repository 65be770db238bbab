/*
 * Shows media items in a preview list, choosing a layout for each item and a holder for each
 * binding class. getItemViewType returns a layout resource id, and onCreateViewHolder inflates
 * that id directly, so view type and layout are the same number. Image bindings get a
 * MediaPreviewViewHolder, which onViewRecycled recycles; other bindings get a plain
 * MediaViewHolder. Both holder kinds receive the same handlers and view model.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

import com.oplus.microfiche.R
import com.oplus.microfiche.databinding.PreviewItemImageBinding
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaPreviewViewHolder
import com.oplus.microfiche.ui.gallery.MediaViewHolder

class MediaPreviewAdapter(
    private val galleryViewModel: GalleryViewModel,
    private val handler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
    private val immersionHandler: (() -> Unit)? = null
) : ListAdapter<MediaItem, MediaViewHolder>(diffCallback) {
    private companion object {
        private val VIEW_TYPE_IMAGE = R.layout.preview_item_image
        private val VIEW_TYPE_VIDEO = R.layout.preview_item_video
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ).let {
            // The binding class picks the holder, so the video layout falls through to the plain
            // holder branch.
            if (it is PreviewItemImageBinding) {
                MediaPreviewViewHolder(it, handler, immersionHandler, galleryViewModel)
            } else {
                MediaViewHolder(it!!, handler, immersionHandler, galleryViewModel)
            }
        }
    }

    override fun onViewRecycled(holder: MediaViewHolder) {
        (holder as? MediaPreviewViewHolder)?.recycle()
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose isVideo is null or false counts as an image, and so does a missing item.
        getItem(position)?.run {
            return if (isVideo == true) VIEW_TYPE_VIDEO else VIEW_TYPE_IMAGE
        }
        return VIEW_TYPE_IMAGE
    }
}
