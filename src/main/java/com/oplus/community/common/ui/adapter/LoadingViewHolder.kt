package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListLoadingBinding

/**
 * The view holder that used to show loading view.
 */
class LoadingViewHolder(val binding: LayoutListLoadingBinding) :
    StateViewHolder(binding)
