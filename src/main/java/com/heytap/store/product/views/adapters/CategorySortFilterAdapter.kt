/*
 * Adapter for category filter options built on BaseQuickAdapter with data binding. Each new
 * holder's item view is bound once when it is created, so convert can fetch that binding for every
 * item. setDatas replaces the list, and setOnItemClickListener stores a listener in a field.
 */
package com.heytap.store.product.views.adapters

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryFilterItemBinding
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse
import com.heytap.store.product.listener.OnItemClickListener

class CategorySortFilterAdapter :
    BaseQuickAdapter<CategoryFilterOptionResponse, BaseViewHolder>(R.layout.category_filter_item) {

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CategoryFilterOptionResponse) {
        val binding = DataBindingUtil.getBinding<CategoryFilterItemBinding>(holder.itemView)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creates the binding once per view, so getBinding in convert finds it instead of
        // returning null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setDatas(datas: ArrayList<CategoryFilterOptionResponse>) {
        setList(datas)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mOnItemClickListener = itemClickListener
    }
}
