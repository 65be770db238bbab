/*
 * Fills one action row. The whole row is clickable and passes its PublisherInfo to the callback,
 * and the icon and label come from the same PublisherInfo.
 */
package com.oplus.community.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.PublisherItemSelectBinding
import com.oplus.community.common.ui.entity.PublisherInfo

/**
 * PublisherItemViewHolder
 *
 * @property binding The binding for PublisherItemSelectBinding
 */
class PublisherItemViewHolder(private val binding: PublisherItemSelectBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind data
     *
     * @param publisherInfo The information of publisher
     */
    fun bindData(publisherInfo: PublisherInfo, callback: (PublisherInfo) -> Unit) {
        binding.run {
            // The listener captures this bind's publisherInfo and replaces any earlier one, so
            // reused rows never report a stale item.
            clAction.setOnClickListener {
                callback(publisherInfo)
            }
            ivAction.setImageResource(publisherInfo.imageId)
            tvAction.text = publisherInfo.name
        }
    }
}
