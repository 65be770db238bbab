/*
 * Keeps a row's data binding so the adapter can rebind its variables.
 */
package com.oplus.community.sticker.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class StickerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
