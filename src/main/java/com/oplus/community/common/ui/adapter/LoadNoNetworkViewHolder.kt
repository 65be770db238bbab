package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListFooterLoadNoNetworkBinding

/**
 * The view holder that used to show no network more view.
 */
class LoadNoNetworkViewHolder(val binding: LayoutListFooterLoadNoNetworkBinding) :
    FooterViewHolder(binding)
