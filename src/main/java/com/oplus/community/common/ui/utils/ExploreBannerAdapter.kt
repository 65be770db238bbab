/*
 * Feeds an endlessly looping banner. With two or more items it reports Int.MAX_VALUE positions and
 * maps each adapter position back to a real item by taking it modulo the list size.
 * onBindViewHolder, getData and getRealPagePosition all use this mapping. centerPageIndex gives a
 * start position near the middle that maps to item 0.
 */
package com.oplus.community.common.ui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.LayoutExploreItemBannerBinding
import com.oplus.community.common.ui.view.IExploreBannerItemHandler
import com.oplus.community.model.entity.ExploreBannerData

class ExploreBannerAdapter(val handlerI: IExploreBannerItemHandler) :
    RecyclerView.Adapter<ExploreBannerAdapter.ExploreBannerViewHolder>() {

    private val explorePieceDTOList: MutableList<ExploreBannerData> = ArrayList()

    override fun onBindViewHolder(holder: ExploreBannerViewHolder, position: Int) {
        // The real index is bound, not the adapter position, so position 7 with 3 items binds item
        // 1.
        val index = position % explorePieceDTOList.size
        holder.bindTo(explorePieceDTOList[index], index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreBannerViewHolder {
        val binding = DataBindingUtil.inflate<LayoutExploreItemBannerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_explore_item_banner, parent, false
        )

        return ExploreBannerViewHolder(binding)
    }

    val centerPageIndex: Int get() {
        if (explorePieceDTOList.size < 2) {
            return 0
        }
        // Rounds the middle down to a multiple of the size so it maps to item 0. With 2 items,
        // 1073741823 becomes 1073741822.
        return HALF_MAX_INT - HALF_MAX_INT % explorePieceDTOList.size
    }

    inner class ExploreBannerViewHolder(val binding: LayoutExploreItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(exploreBannerDTO: ExploreBannerData, position: Int) {
            binding.position = position
            binding.data = exploreBannerDTO
            binding.handler = handlerI
        }
    }

    fun getData(position: Int): ExploreBannerData? {
        return explorePieceDTOList.getOrNull(position % explorePieceDTOList.size)
    }

    override fun getItemCount(): Int {
        if (explorePieceDTOList.size < 2) {
            // Fewer than two items are shown as they are, without looping.
            return explorePieceDTOList.size
        }
        return Int.MAX_VALUE
    }

    fun getRealPagePosition(index: Int): Int {
        return index % explorePieceDTOList.size
    }

    val realPagesCount: Int get() {
        return explorePieceDTOList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ExploreBannerData>?) {
        // Null or empty input keeps the current items instead of clearing them.
        if (list == null || list.isEmpty()) return
        explorePieceDTOList.clear()
        explorePieceDTOList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val HALF_MAX_INT = Int.MAX_VALUE / 2
    }
}
