/*
 * Displays a row of circular image items from its own list, each with an accessibility label, an
 * image and a selected state. setData replaces the list. Tapping an item first calls that item's
 * own listener and then makes it the only selected entry, after which every row is redrawn.
 */
package com.heytap.store.product.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.entity.ImageParam
import com.heytap.store.base.core.widget.enums.ImageShapeType
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryProductItemCircleBinding
import com.heytap.store.product.entity.RcyCircleListItemEntity

class RcyCircleAdapter constructor(val context: Context) : RecyclerView.Adapter<RcyCircleAdapter.RcyCircleListItemViewHolder>() {
    private val dataList: MutableList<RcyCircleListItemEntity> = ArrayList()

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views.
     */
    inner class RcyCircleListItemViewHolder(binding: CategoryProductItemCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: CategoryProductItemCircleBinding
        init {
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: RcyCircleListItemViewHolder, position: Int) {
        holder.binding.llCircle.contentDescription = dataList[position].optLabel
        holder.binding.llCircle.setOnClickListener(
            View.OnClickListener {
                // The position captured at bind time goes to the item's listener before the
                // selection changes.
                dataList[position].onCircleItemListener?.onItemClick(position)
                setSelectStatus(position)
            })
        // When url is null, no image load is started for this row.
        dataList[position].url?.let {
            ImageLoader.get().displayImage(
                holder.binding.ivBg, ImageParam(
                    context, ImageShapeType.SQUARE).apply {
                    url(it)
                    placeholder(ResourcesUtils.getDrawable(R.color.color_imaeg_placeholder))
                    error(ResourcesUtils.getDrawable(R.color.color_imaeg_placeholder))
                })
        }

        // A null isSelect counts as not selected.
        holder.binding.llCircle.isSelected = dataList[position].isSelect == true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RcyCircleListItemViewHolder {
        val binding = DataBindingUtil.inflate<CategoryProductItemCircleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.category_product_item_circle,
            parent,
            false)
        return RcyCircleListItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(data: MutableList<RcyCircleListItemEntity>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Sets isSelect to true for the matching index and false for every other one, so at most one
     * item is selected. A position outside the list clears them all; for example, position 5 in a
     * 3-item list leaves none selected.
     */
    fun setSelectStatus(position: Int) {
        dataList.forEachIndexed { index, rcyCircleListItemEntity ->
            rcyCircleListItemEntity.isSelect = position == index
        }
        notifyDataSetChanged()
    }
}
