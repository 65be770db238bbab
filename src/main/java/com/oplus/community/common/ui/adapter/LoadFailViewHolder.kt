package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListFooterLoadFailBinding

/**
 * The view holder that used to show load failed view.
 */
class LoadFailViewHolder(val binding: LayoutListFooterLoadFailBinding) :
    FooterViewHolder(binding)
