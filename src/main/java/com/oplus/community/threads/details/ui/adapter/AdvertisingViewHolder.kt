package com.oplus.community.threads.details.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.oplus.community.shorts.databinding.ThreadsDetailsItemAdvertisingBinding

/**
 * View holder for advertising items.
 *
 *@param binding the item binding
 *@constructor Creates an instance of AdvertisingViewHolder
 */
class AdvertisingViewHolder(val binding: ThreadsDetailsItemAdvertisingBinding) :
    RecyclerView.ViewHolder(binding.root)
