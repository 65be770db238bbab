/*
 * Open base holder that uses a data binding's root view as its item view.
 */
package com.oplus.community.common.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class FooterViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
