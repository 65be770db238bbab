/*
 * Binds a list of horizontal operation entries into a nested RecyclerView for the
 * banner-operation-list item type. Each bind installs a new vertical LinearLayoutManager that
 * sizes every child to the RecyclerView width divided by a column count of 1 or 2. The view keeps
 * its HorizontalOperateAdapter across binds and gets the module's current list each time.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemHorizontalOperateListBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.view.adapter.HorizontalOperateAdapter
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule

class HomeHorizontalOperateModuleListProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.BANNER_OPERATION_LIST_MODULE.ordinal
    override val layoutId: Int = R.layout.home_item_horizontal_operate_list




    override fun convert(vb: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val binding = vb as? HomeItemHorizontalOperateListBinding
        val list = item.data as ArrayList<HomeHorizontalOperateVModule>
        binding?.recyclerview?.isHorizontalScrollBarEnabled = false
        binding?.recyclerview?.let { recyclerview ->
            val spanCount = if (list.size > 1) 2 else 1
            val manager = object : LinearLayoutManager(recyclerview.context) {
                // Width is rewritten here, so each child's params are changed before
                // LinearLayoutManager checks them.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // 按列数均分宽度
                    lp?.width = width / spanCount
                    return super.checkLayoutParams(lp)
                }
            }
            manager.orientation = LinearLayoutManager.VERTICAL //强制设置为垂直方向
            // A new manager is set on every bind, so a recycled view picks up the spanCount of the
            // module it is now showing.
            recyclerview.layoutManager = manager
            // The adapter is created only once per view; later binds only swap its data through
            // setDatas.
            if (recyclerview.adapter == null) {
                recyclerview.adapter = HorizontalOperateAdapter()
            }
        }
        val adapter = binding?.recyclerview?.adapter as HorizontalOperateAdapter
        adapter.setDatas(list)
    }


}
