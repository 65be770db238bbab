/*
 * Shows one group's filter options as tags, binding each to an ItemFilterTagVModel whose callback
 * is forwarded through selectCallback. CategoryMoreFilterAdapter creates one of these per group
 * row and uses selectCallback to update its filter requests.
 */
package com.heytap.store.product.views.adapters

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.ItemFilterTagBinding
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse
import com.heytap.store.product.listener.OnItemClickListener
import com.heytap.store.product.viewmodels.category.ItemFilterTagVModel

class CategoryMoreTagAdapter :
    BaseQuickAdapter<CategoryFilterOptionResponse, BaseViewHolder>(R.layout.item_filter_tag) {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mDatas: ArrayList<CategoryFilterOptionResponse>? = ArrayList()
    var selectCallback:((CategoryFilterOptionResponse) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CategoryFilterOptionResponse) {
        val binding: ItemFilterTagBinding? = DataBindingUtil.getBinding(holder.itemView)

        val itemFilterTagVModel = ItemFilterTagVModel(item)
        // This adapter unchecks no other option when one is picked; it only forwards the option.
        itemFilterTagVModel.setCallback {
            selectCallback?.invoke(it)
        }
        binding?.data = itemFilterTagVModel
        binding?.executePendingBindings()

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding at creation is what lets getBinding in convert return the binding; without it,
        // convert's binding is null and nothing is set.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setDatas(datas: ArrayList<CategoryFilterOptionResponse>?) {
        mDatas = datas
        setList(datas)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mOnItemClickListener = itemClickListener
    }
}
