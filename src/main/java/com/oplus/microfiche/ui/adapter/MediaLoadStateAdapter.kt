/*
 * Shows one extra row whose look follows the paging LoadState; the row is created and bound
 * through LoadStateViewHolder.
 */
package com.oplus.microfiche.ui.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * The load-state footer of the paged media grid.
 */
internal class MediaLoadStateAdapter(private val retry: (() -> Unit)? = null) :
    LoadStateAdapter<LoadStateViewHolder>() {

    /**
     * Every holder gets the same retry function, which is null when none was passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(parent, retry)

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
