/*
 * Binds the home page's horizontal tag strip. When a view holder is created, its inner list gets a
 * horizontal layout manager and a tag item decoration. On each bind, a HomeTagAdapter is looked up
 * in a map keyed by adapter position, or created and stored there. The adapter is then refilled
 * from the module response and attached to the strip. Because the map outlives individual views,
 * the same position gets the same adapter back on later binds.
 */
package com.heytap.store.home.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.OrientationHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemTagBinding
import com.heytap.store.home.decoration.HomeTagItemDecoration
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.view.adapter.HomeTagAdapter
import com.heytap.store.home.viewmodels.DataVModule

class HomeTagModuleProvider : AsyncBaseItemProvider<DataVModule>() {

    override val itemViewType: Int = ModuleType.GOODSCENTER_TAG_MODULE.ordinal
    override val layoutId: Int = R.layout.home_item_tag
    /**
     * Keyed by the holder's adapter position at bind time. The map gains an entry for each
     * distinct position and is never cleared here.
     */
    var listAdapter: MutableMap<Int, HomeTagAdapter>
    /**
     * Only the binding of the most recently created view holder is kept.
     */
    var binding: HomeItemTagBinding? = null

    init {
        listAdapter = HashMap()
    }

    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val response = item.data as HomepageModuleResponse
        // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not tied to an
        // adapter position, and that value is then used as a key like any other.
        var adapter = listAdapter[viewHolder.adapterPosition]
        if (null == adapter) {
            adapter = HomeTagAdapter()
            listAdapter[viewHolder.adapterPosition] = adapter
        }
        adapter.mainModule = response.mainModule.orEmpty()
        adapter.mainTitle = response.mainTitle.orEmpty()
        // If the response has no start time, the current time at bind is used.
        adapter.pageStartMills = response.pageStartMills ?: System.currentTimeMillis()
        adapter.setDatas(response.tags?.toMutableList())
        (viewDataBinding as? HomeItemTagBinding)?.recyclerviewItemTag?.adapter = adapter
    }



    override fun onViewHolderCreated(itemView: View, viewType: Int) {
        // Fetches the binding already attached to the inflated view. Each newly created holder
        // overwrites this field.
        binding = DataBindingUtil.getBinding(itemView)
        var linearLayoutManager =
                LinearWrapperLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        binding?.recyclerviewItemTag?.layoutManager = linearLayoutManager
        // onViewHolderCreated runs once per holder, so each strip gets a single decoration and
        // rebinding does not stack more.
        binding?.recyclerviewItemTag?.addItemDecoration(HomeTagItemDecoration())
        super.onViewHolderCreated(itemView, viewType)
    }


}
