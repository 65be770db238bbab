package com.oplus.community.common.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for state view item.
 */
open class StateViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
