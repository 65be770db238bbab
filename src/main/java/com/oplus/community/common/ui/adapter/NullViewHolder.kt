package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListNullBinding

/**
 * The view holder for the null footer view.
 */
class NullViewHolder(val binding: LayoutListNullBinding) :
    FooterViewHolder(binding)
