/*
 * Lists filter groups, each row holding a nested CategoryMoreTagAdapter grid of that group's
 * options. When an option is toggled in a nested grid, the group's ProductFilterRequest in
 * filterRequest is updated and the option name is passed up through selectCallback. setDatas picks
 * the grid column count and replaces the rows. removeFilter unchecks every option, rebinds and
 * empties filterRequest.
 */
package com.heytap.store.product.views.adapters

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryMoreFilterItemBinding
import com.heytap.store.product.http.request.ProductFilterRequest
import com.heytap.store.product.http.response.category.CategoryFilterGroupResponse
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse
import com.heytap.store.product.listener.OnItemClickListener

class CategoryMoreFilterAdapter :
    BaseQuickAdapter<CategoryFilterGroupResponse, BaseViewHolder>(R.layout.category_more_filter_item) {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * This is the column count of each option grid; setDatas sets it to 4 on a pad and 2
     * otherwise, and convert reads it when building each layout manager.
     */
    var spanCount = 2
    var list = ArrayList<CategoryFilterGroupResponse>()
    var selectCallback: ((optName: String) -> Unit)? = null
    /**
     * Holds one request per group that has at least one checked option.
     */
    var filterRequest = ArrayList<ProductFilterRequest>()


    override fun convert(holder: BaseViewHolder, item: CategoryFilterGroupResponse) {
        val binding: CategoryMoreFilterItemBinding? = DataBindingUtil.getBinding(holder.itemView)

        // The group's stored request is reused on a rebind, so its earlier selection is carried into
        // this object; a new one is built only when none is stored.
        val request = filterRequest.firstOrNull { r -> r.options.any { o -> item.filterOptions?.any { it === o } == true } }
            ?: ProductFilterRequest(item.groupType?:"",ArrayList<String>(), item.groupName, ArrayList<CategoryFilterOptionResponse>())
        // The lookup compares options by identity (===), so it finds a stored request only while
        // the group still holds the same option objects that were added to it.
        val model = CategoryMoreTagAdapter()
        model.setDatas(item.filterOptions)
        // Removing first and adding back only when options remain keeps each request in the list
        // at most once and drops a group whose options are all unchecked.
        model.selectCallback = { option ->

            filterRequest.remove(request)
            if (option.isChecked) {
                request.filterOptions.add(option.optCode)
                request.options.add(option)
            } else {
                request.filterOptions.remove(option.optCode)
                request.options.remove(option)
            }
            if (request.options.size > 0)
                filterRequest.add(request)

            selectCallback?.invoke(option.optName)
        }
        //流式布局
        val layoutManager = GridWrapperLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        binding?.includeOption?.setLayoutManager(layoutManager)
        binding?.includeOption?.setAdapter(model)

        binding?.title?.setText(item.groupName)

        binding?.executePendingBindings()

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding here at creation is what lets getBinding in convert return a binding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setDatas(datas: ArrayList<CategoryFilterGroupResponse>?) {
        spanCount =if (SplitUtils.isPad) 4 else 2
        // A null list leaves the stored list unchanged, while setList still receives the null.
        if (datas != null) {
            list = datas
        }
        setList(datas)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mOnItemClickListener = itemClickListener
    }

    fun removeFilter() {
        val l = ArrayList<CategoryFilterGroupResponse>()
        // Options are unchecked in place and put back in the same order, so groups and options
        // keep their identity; filterRequest is cleared only after setDatas has rebound.
        list.forEach { data ->
            val o = ArrayList<CategoryFilterOptionResponse>()
            data.filterOptions?.forEach {
                it.isChecked = false
                o.add(it)
            }
            data.filterOptions?.clear()
            data.filterOptions?.addAll(o)
            l.add(data)
        }
        setDatas(l)
        filterRequest.clear()
    }
}
