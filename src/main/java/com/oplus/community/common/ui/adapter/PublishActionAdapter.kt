/*
 * Lists a fixed set of publisher actions. Each row shows an icon and a name and hands the chosen
 * PublisherInfo to the callback. The list is given at construction and never changed, so the item
 * count is always its size.
 */
package com.oplus.community.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.PublisherItemSelectBinding
import com.oplus.community.common.ui.entity.PublisherInfo

/**
 * PublishActionAdapter
 *
 * @param publisherInfoList The list of publisher information
 */
class PublishActionAdapter(
    private val publisherInfoList: List<PublisherInfo>,
    private val callback: (PublisherInfo) -> Unit
) : RecyclerView.Adapter<PublisherItemViewHolder>() {

    override fun onBindViewHolder(holder: PublisherItemViewHolder, position: Int) {
        // Each bind rewires the click, so a reused row reports the item now at this position.
        holder.bindData(publisherInfoList[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublisherItemViewHolder {
        return PublisherItemViewHolder(
            PublisherItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return publisherInfoList.size
    }
}
