/*
 * Binds one candidate media row through generic binding variables: the media, its selected flag,
 * this holder and the handler. Layout expressions can then call the handler with both the media
 * and the holder.
 */
package com.oplus.microfiche.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.BR
import com.oplus.microfiche.internal.entity.MediaItem

internal class CandidateMediaViewHolder(
    private val binding: ViewDataBinding,
    private val handler: ((MediaItem, RecyclerView.ViewHolder) -> Unit)? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(media: MediaItem, selected: Boolean) {
        with(binding) {
            setVariable(BR.media, media)
            setVariable(BR.selected, selected)
            setVariable(BR.viewHolder, this@CandidateMediaViewHolder)
            setVariable(BR.handler, handler)
            executePendingBindings()
        }
    }
}
