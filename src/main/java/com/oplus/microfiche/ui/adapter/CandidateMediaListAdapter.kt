/*
 * Lists candidate media items and marks the one equal to the current media as selected when each
 * row binds. setCurrentMedia changes that choice, rebinds every row and scrolls the given
 * RecyclerView toward the new item.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.databinding.ItemCandidateMediaBinding
import com.oplus.microfiche.internal.entity.MediaItem

internal class CandidateMediaListAdapter(private val handler: ((MediaItem, RecyclerView.ViewHolder) -> Unit)? = null) :
    ListAdapter<MediaItem, CandidateMediaViewHolder>(mediaDiffCallback) {

    private var mCurrentMedia: MediaItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateMediaViewHolder {
        val binding = ItemCandidateMediaBinding.inflate(LayoutInflater.from(parent.context))
        return CandidateMediaViewHolder(
            binding,
            handler
        )
    }

    override fun onBindViewHolder(holder: CandidateMediaViewHolder, position: Int) {
        val media = getItem(position)
        holder.bind(media, media == mCurrentMedia)
    }

    fun setCurrentMedia(recyclerView: RecyclerView?, media: MediaItem) {
        if (this.mCurrentMedia != media) {
            this.mCurrentMedia = media
            // The whole list is rebound because both the previously selected row and the newly
            // selected row must redraw.
            this.notifyDataSetChanged()
            recyclerView?.apply {
                // Looks the item up by equality in the current list. If it is absent, the index is
                // -1 and nothing scrolls.
                val currentIndex = currentList.indexOf(mCurrentMedia)
                if (currentIndex != -1) {
                    smoothScrollToPosition(currentIndex)
                }
            }
        }
    }
}
