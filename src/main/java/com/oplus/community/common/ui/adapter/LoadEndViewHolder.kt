package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListFooterLoadEndBinding

/**
 * The view holder that used to show load end view.
 */
class LoadEndViewHolder(val binding: LayoutListFooterLoadEndBinding) :
    FooterViewHolder(binding)
