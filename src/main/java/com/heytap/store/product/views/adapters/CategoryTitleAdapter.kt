/*
 * Shows a list of category titles through data binding, gives the selected entry a shadow and
 * reports taps through an OnItemClickListener. A binding is attached to each row when its holder
 * is created, and convert then fetches it back to fill and style the row. setDatas replaces the
 * whole list.
 */
package com.heytap.store.product.views.adapters

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryTitleItemBinding
import com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse
import com.heytap.store.product.listener.OnItemClickListener

class CategoryTitleAdapter : BaseQuickAdapter<CategoryPageCategoryListResponse, BaseViewHolder>(R.layout.category_title_item, null) {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CategoryPageCategoryListResponse) {
        // Returns the binding attached in onItemViewHolderCreated; if none is attached, the safe
        // calls skip every step below.
        val binding = DataBindingUtil.getBinding<CategoryTitleItemBinding>(holder.itemView)
        binding?.data = item
        binding?.cbCategoryTitle?.isChecked  = item.selected
        if (item.selected) {
            binding?.shadowShade?.setShadowColor(context.getColor(R.color.color_0F000000))
            binding?.cbCategoryTitle?.setTextColor(context.getColor(R.color.color_F2000000))
        } else {
            binding?.shadowShade?.setShadowColor(context.getColor(R.color.transparent))
            binding?.cbCategoryTitle?.setTextColor(context.getColor(R.color.color_F2000000))
        }

        if(item.isShowDivider){
            binding?.cbCategoryTitleDivider?.visibility = View.VISIBLE
        }else{
            binding?.cbCategoryTitleDivider?.visibility = View.INVISIBLE
        }

        binding?.llCategoryItem?.setOnClickListener {
            // The position is read when the tap happens, so it reflects moves made after this row
            // was bound.
            mOnItemClickListener?.onItemClick(holder.itemView, holder.adapterPosition)
        }

        binding?.executePendingBindings()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the binding that convert later retrieves with getBinding; without this step
        // convert would find no binding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Hands the adapter the result of copy() for each item instead of the caller's list itself.
     */
    fun setDatas(datas: ArrayList<CategoryPageCategoryListResponse>) {
        val mainList = datas.map {
            it.copy()
        }
        setList(mainList)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mOnItemClickListener = itemClickListener
    }

}
