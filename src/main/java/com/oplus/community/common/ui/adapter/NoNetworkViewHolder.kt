package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListNoNetworkBinding

/**
 * The view holder that used to show no network view.
 */
class NoNetworkViewHolder(val binding: LayoutListNoNetworkBinding) :
    StateViewHolder(binding)
