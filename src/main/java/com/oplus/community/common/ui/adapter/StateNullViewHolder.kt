package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListNullBinding

/**
 * ViewHolder for null or empty view item.
 */
class StateNullViewHolder(val binding: LayoutListNullBinding) : StateViewHolder(binding)
