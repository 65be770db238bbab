/*
 * Shows sort options as a single-choice list, each row bound to an ItemFilterSortVModel. When the
 * view model reports a pick, updateListView unchecks and redraws every other option, and the pick
 * is then forwarded through selectCallback. removeFilter rebuilds the list with only the
 * RECOMMENDED option checked.
 */
package com.heytap.store.product.views.adapters

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategorySortFilterItemBinding
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse
import com.heytap.store.product.listener.OnItemClickListener
import com.heytap.store.product.viewmodels.category.ItemFilterSortVModel

class CategoryMoreSortFilterAdapter :
    BaseQuickAdapter<CategoryFilterOptionResponse, BaseViewHolder>(R.layout.category_sort_filter_item) {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var initList: ArrayList<CategoryFilterOptionResponse>? = ArrayList()
    var selectCallback:((CategoryFilterOptionResponse) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CategoryFilterOptionResponse) {
        val binding: CategorySortFilterItemBinding? = DataBindingUtil.getBinding(holder.itemView)

        val itemFilterSortVModel = ItemFilterSortVModel(item)

        // A pick first unchecks every other option and only then forwards the picked one.
        itemFilterSortVModel.setCallback {
            updateListView(it)
            selectCallback?.invoke(it)
        }
        binding?.data = itemFilterSortVModel
        binding?.executePendingBindings()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setDatas(datas: ArrayList<CategoryFilterOptionResponse>?) {
        initList = datas
        setList(datas)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mOnItemClickListener = itemClickListener
    }
    fun updateListView(option: CategoryFilterOptionResponse) {
        // Every option with a different optCode is unchecked and redrawn through setData, not only
        // the one checked before; for example, picking B from A, B, C refreshes A and C and leaves
        // B untouched here.
        for ((index, response) in data.withIndex()) {
            if (response.optCode != option.optCode) {
                response.isChecked = false
                setData(index, response)
            }
        }
    }
    fun removeFilter() {
        val o = ArrayList<CategoryFilterOptionResponse>()
        // Starts from the list last passed to setDatas, or from nothing if that was null. Only the
        // option whose optCode is RECOMMENDED ends up checked, and setDatas then stores the
        // rebuilt list.
        initList?.forEach {
            it.isChecked = false
            if (it.optCode == "RECOMMENDED") {
                it.isChecked = true
            }
            o.add(it)
        }
        setDatas(o)
    }
}
