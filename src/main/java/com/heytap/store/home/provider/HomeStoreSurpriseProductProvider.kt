/*
 * Renders the home page's limited-time product module. On the first bind of a view it builds a
 * three-column grid that does not scroll and opens a product page on click. Later binds reuse that
 * grid. Each bind pushes the activity code, title, start time and product list into the grid
 * adapter, shows or hides the banner row, and sets the root height. It also installs callbacks on
 * the module, so that later data can replace the products, open the banner link or resize the row.
 * Product, banner and "more" clicks open a page and send a TrackApi event with a JSON payload.
 */
package com.heytap.store.home.provider

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemStoreSurpriseProductLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.home.view.adapter.HomeStoreSurpriseProductAdapter
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.service.IWebViewService
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeStoreSurpriseProductProvider : AsyncBaseItemProvider<DataVModule>() {

    override val itemViewType: Int = ModuleType.LIMITED_TIME_PRODUCT_MODULE.ordinal
    override val layoutId: Int = R.layout.home_item_store_surprise_product_layout

    companion object {
        /**
         * Number of grid columns, so each grid row holds three products.
         */
        const val PRODUCT_SPAN_SIZE = 3
    }

    /**
     * Looked up through the router on first access and then cached for the life of this provider.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val binding: HomeItemStoreSurpriseProductLayoutBinding? = viewDataBinding as? HomeItemStoreSurpriseProductLayoutBinding
        val surpriseProductModule = item.data as HomeStoreSurpriseProductModule

        // The adapter is only missing on a freshly inflated view. A recycled view keeps its layout
        // manager, adapter and click listener, so this setup runs once per view.
        if (binding?.recyclerviewItemProduct?.adapter == null) {
            // product grid inside the module, not scrolled by itself
            val layoutManager = object : GridLayoutManager(context, PRODUCT_SPAN_SIZE) {
                // With vertical scrolling off, the grid lays out every row inside the outer list.
                // For example, seven products at span 3 take three rows.
                override fun canScrollVertically(): Boolean = false
            }
            val itemProductAdapter = HomeStoreSurpriseProductAdapter()
            // The clicked item is read from adapter.data at click time, so it matches whatever
            // list the latest setDatas call supplied.
            itemProductAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData = adapter.data[position] as StoreProductSaleResponse
                logLimitedActivityClick(position, itemData)
                HTAliasRouter.getInstance().getService(IWebViewService::class.java)?.startWeb(context,(adapter.data[position] as StoreProductSaleResponse).productDetailUrl)
            }
            binding?.recyclerviewItemProduct?.layoutManager = layoutManager
            binding?.recyclerviewItemProduct?.isNestedScrollingEnabled=false
            binding?.recyclerviewItemProduct?.adapter = itemProductAdapter
        }

        // Both the new and the reused path reach the adapter through this read. It is null if the
        // binding or the adapter has another type, and then the apply block is skipped.
        val itemProductAdapter = binding?.recyclerviewItemProduct?.adapter as? HomeStoreSurpriseProductAdapter
        itemProductAdapter?.apply {
            activityCode = item.activityCode.orEmpty()
            mainTitle = surpriseProductModule.mainTitle.orEmpty()
            // If the module has no start time, the current time at bind is used.
            pageStartMills = surpriseProductModule.pageStartMills ?: System.currentTimeMillis()
            setDatas(surpriseProductModule.productVModels)
        }

        // Comparing with true treats a null switch the same as false, so the banner row is hidden.
        if (surpriseProductModule.bannerSwitch == true) {
            binding?.horizontalOperate?.visibility = View.VISIBLE

        } else {
            binding?.horizontalOperate?.visibility = View.GONE
        }

        // Each bind replaces the module's callbacks. Only the view bound most recently receives
        // product updates, and they go through the adapter captured here.
        surpriseProductModule.callback = {
            itemProductAdapter?.setDatas(it)
        }

        /**
         * banner点击事件
         */
        surpriseProductModule.actionCallback = {
            HTAliasRouter.getInstance().getService(IWebViewService::class.java)?.startWeb(context,surpriseProductModule.productDetailUrl)
            logBannerClick(surpriseProductModule)
        }

        //banner高度
        binding?.clRoot?.layoutParams?.height = surpriseProductModule.height

        // Incoming heights are cut to Int with toInt, which drops the fraction: 412.7 becomes 412.
        surpriseProductModule.updateContentHeightCallback = {
            binding?.clRoot?.layoutParams?.height = it.toInt()
        }

        // The module's configured action runs first, then the click is logged with the button's
        // current label text.
        binding?.btnMore?.setOnClickListener {
            ActionResponse.createActionCallback(surpriseProductModule.action, context).invoke()
            logMoreButtonClick(binding.btnMore.text.toString(), surpriseProductModule.moduleId)
        }


        // The module is assigned last, after the adapter and callbacks are in place, for the
        // layout's binding expressions to read.
        binding?.data = surpriseProductModule
    }

    /**
     * Banner点击埋点上报
     */
    private fun logBannerClick(module: HomeStoreSurpriseProductModule) {
        // The payload maps the event's typeId to its eventId and adds the module id and the banner
        // title read from the observable productTitle.
        val data = NearxAnalytics.FLASH_SALES_BANNER
        val jsonObject = JSONObject()
        jsonObject.put(data.typeId, data.eventId)
        jsonObject.put("module", module.moduleId)
        jsonObject.put("banner_name", module.productTitle.get())
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, jsonObject)
    }

    /**
     * 露天限时活动商品点击上报
     */
    private fun logLimitedActivityClick(position: Int, storeProductSaleResponse: StoreProductSaleResponse?) {
        // position is the zero-based index in the product grid, taken from the click listener.
        val data = NearxAnalytics.FLASH_SALES_ITEMS
        val jsonObject = JSONObject()
        jsonObject.put(data.typeId, data.eventId)
        jsonObject.put("page_id", "HOME")
        jsonObject.put("mod_name", ModuleType.LIMITED_TIME_PRODUCT_MODULE)
        // On Android, JSONObject.put with a null value removes the key, so a missing code or name
        // leaves that field out of the event.
        jsonObject.put("product_id", storeProductSaleResponse?.productCode)
        jsonObject.put("product_name", storeProductSaleResponse?.productName)
        jsonObject.put("position_id", position)
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, jsonObject)
    }

    /**
     * 露天限时活动找更多点击上报
     */
    private fun logMoreButtonClick(buttonName: String, moduleId: String?) {
        // buttonName is the label text of the "more" button at click time, and moduleId may be
        // null.
        val data = NearxAnalytics.FLASH_SALES_MORE
        val jsonObject = JSONObject()
        jsonObject.put(data.typeId, data.eventId)
        jsonObject.put("module", moduleId)
        jsonObject.put("button_name", buttonName)
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, jsonObject)
    }


}
