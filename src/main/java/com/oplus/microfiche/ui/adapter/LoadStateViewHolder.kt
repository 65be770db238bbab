/*
 * Holds a row for paging load state. It inflates item_load_state into the parent without attaching
 * it and keeps a generated binding over that view.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.R
import com.oplus.microfiche.databinding.ItemLoadStateBinding

internal class LoadStateViewHolder(
    parent: ViewGroup,
    retry: (() -> Unit)? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_load_state,
        parent,
        false
    )
) {
    private val binding = ItemLoadStateBinding.bind(itemView)

    fun bind(loadState: LoadState) {
    }
}
