package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListFooterLoadingBinding

/**
 * The view holder that used to show loading more view.
 */
class LoadMoreViewHolder(val binding: LayoutListFooterLoadingBinding) :
    FooterViewHolder(binding)
