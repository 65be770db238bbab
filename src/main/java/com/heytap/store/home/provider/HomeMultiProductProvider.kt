/*
 * Shows a home module whose payload is a list of products, laid out as a nested vertical grid
 * inside the outer list item. onViewHolderCreated builds the nested RecyclerView once per holder,
 * giving it its own view pool, a grid layout manager and an AsyncHomeProductAdapter. convert later
 * only swaps that adapter's list, so it depends on the holder having been created through this
 * provider first. Tapping a product opens its detail URL in a web activity and then reports the
 * click, and attaching the whole module to the window reports an exposure. Both reports go to
 * TrackApi and, when AppService resolves, also to its onEvent.
 */
package com.heytap.store.home.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.product.AsyncHomeProductAdapter
import com.heytap.store.home.component.product.ItemProductModel
import com.heytap.store.home.databinding.HomeMultiProductLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeMultiProductProvider : AsyncBaseItemProvider<DataVModule>()  {
    override val itemViewType: Int get() = ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal
    override val layoutId: Int get() = R.layout.home_multi_product_layout

    /**
     * Resolved through the router on first use; if no AppService is registered it stays null and
     * every call on it below is skipped.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService( AppService::class.java)
    }


    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val viewBinding = viewDataBinding as? HomeMultiProductLayoutBinding
        // The unchecked cast trusts that items of this view type carry a list of ItemProductModel,
        // and that same list is handed to the adapter.
        val list = item.data as MutableList<ItemProductModel>
        // The cast assumes initRecyclerView has already installed an AsyncHomeProductAdapter on
        // this RecyclerView.
        viewBinding?.recyclerViewProduct?.adapter.apply {
            (this as AsyncHomeProductAdapter).setList(list)
        }
    }

    override fun onViewHolderCreated(itemView: View, viewType: Int) {
        val bind: HomeMultiProductLayoutBinding? = DataBindingUtil.getBinding(itemView)
        bind?.let {
            initRecyclerView(it.recyclerViewProduct)
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView?) {
        // Up to 16 scrolled-off product views are kept for direct reuse before any of them go to
        // the pool.
        recyclerView?.setItemViewCacheSize(16)
        // A fresh pool per holder means product views are recycled only within this one nested
        // list.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerView?.setRecycledViewPool(recycledViewPool)
        val spanCount: Int
        // Tablets get three columns and phones get two, so six products fill two rows on a tablet
        // and three on a phone.
        if (SplitUtils.isPad) {
            spanCount = 3
        } else {
            spanCount =
                2
        }
        val layoutManager: LinearLayoutManager = object : GridWrapperLayoutManager(context, spanCount) {
            // New child views default to the full cell width and the height of their content.
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        val adapter = AsyncHomeProductAdapter(false)
        // position is the index within this nested product list, and logClick reports it as
        // mod_pos.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ItemProductModel
            // A null detail URL is passed on as an empty string.
            appService?.startCommonWebActivity(context, item.productDetailUrl.get()?:"")
            logClick(item, position)

        }
        recyclerView?.setAdapter(adapter)
    }

    /**
     * Builds one APP_CLICK payload with page, module, product and URL fields and sends it to
     * TrackApi, then sends a separate Home_Product_List_Click map through AppService.
     */
    fun logClick(model: ItemProductModel, position: Int) {
        val data = NearxAnalytics.APP_CLICK
        val eventObject = JSONObject()
        val productObject = JSONObject()
        eventObject.put("page_id", "HOME")
        eventObject.put("mod_name", "Flash_Sale")
        // org.json drops a key whose value is null, so a missing tag leaves mod_cate out instead
        // of storing null.
        eventObject.put("mod_cate", model.tagString.get())
        eventObject.put("button_name", "Product")
        eventObject.put("mod_pos", position)
        eventObject.put("mod_url", model.productDetailUrl.get())
        eventObject.put("mod_cont", model.name.get())

        eventObject.put("product_id", model.productCode)
        eventObject.put("product_name", model.name.get())

        eventObject.put("module_name", "Flash_Sale")
        eventObject.put("page_name", "HOME")
        productObject.put("product_id", model.productCode)
        productObject.put("product_name", model.name.get())

        // event_info holds productObject as JSON text, a string nested inside the event object.
        eventObject.put("event_info", productObject.toString())

        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, eventObject)
        // The map values are string templates, so a null name, tag or URL becomes the text "null"
        // here, unlike the JSON payload above, where such keys are left out.
        appService?.onEvent(
            "Home_Product_List_Click", mapOf(
                "current_screen" to "Homepage",
                "module" to "Flash_Sale",
                "button_name" to "Product",
                "product_name" to "${model.name.get()}",
                "position" to "$position",
                "content_type" to "${model.tagString.get()}",
                "page_content" to "${model.productDetailUrl.get()}"
            ).toMutableMap()
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is the module's index in the outer home list, or -1 when the holder is
        // no longer tied to a position.
        logHomeExpose(holder.adapterPosition)
    }
    private fun logHomeExpose(index: Int) {
        val data = NearxAnalytics.HOME_EXPOSE
        val eventObject = JSONObject()
        // Besides passing typeId and eventId to track, the payload also maps the typeId string to
        // the eventId.
        eventObject.put(data.typeId, data.eventId)
        eventObject.put("exposure_type", "MOD")
        eventObject.put("page_name", "HOME")
        eventObject.put("mod_name", "Product List")
        eventObject.put("mod_pos", index)
        // If appService is null, the value is null and org.json leaves start_source out of the
        // payload.
        eventObject.put(
            "start_source",
            appService?.getStartSource()
        )
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, eventObject)
        appService?.onEvent(
            "Home_Product_List_View", mapOf(
                "current_screen" to "Homepage",
                "module" to "Product List"
            ).toMutableMap()
        )
    }
}
