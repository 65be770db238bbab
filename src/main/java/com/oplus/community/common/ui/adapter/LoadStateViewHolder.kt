/*
 * Shows a paging LoadState in a bound row that has a retry button.
 */
package com.oplus.community.common.ui.adapter

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.LayoutCommonLoadStateBinding

class LoadStateViewHolder(private val binding: LayoutCommonLoadStateBinding, retry: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The retry listener is set once per holder, not on each bind.
        binding.retry.setOnClickListener { retry() }
    }

    fun bind(loadState: LoadState) {
        binding.run {
            state = loadState
            // Applies the new state at once instead of on the next frame.
            executePendingBindings()
        }
    }
}
