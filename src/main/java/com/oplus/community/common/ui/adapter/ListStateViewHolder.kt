/*
 * Holds the binding of the list state row so ListStateAdapter can set its load state.
 */
package com.oplus.community.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.LayoutListEmptyViewBinding

class ListStateViewHolder(val binding: LayoutListEmptyViewBinding) :
    RecyclerView.ViewHolder(binding.root)
