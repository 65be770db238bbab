/*
 * A ConstraintLayout that inflates trade_in_item with data binding and displays a TradeInVModule.
 * setData binds the model, then either shows or hides both the module row and the horizontal
 * product list, depending on support. Each setData call with products sets up the list again and
 * reuses any TradeInProductAdapter already attached. Tapping a product opens its detail URL in a
 * web activity and logs a click; sliding logs a slide event. Both kinds of event go to TrackApi
 * and to appService.onEvent.
 */
package com.heytap.store.home.component.tradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.TradeInItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class TradeInView:ConstraintLayout {
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
  private  var binding:TradeInItemBinding? = null

    /**
     * Only the XML-inflation constructors exist; this one passes a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.trade_in_item,
            this,
            true
        )
    }

    private fun initRecyclerView(productListList: MutableList<TradeInProductModel>) {
        // Setting the cache size to the product count keeps every item view cached instead of
        // rebound while scrolling.
        binding?.rcTradeInProduct?.setItemViewCacheSize(productListList.size)
        // Each call creates a new pool, which is not shared with any other list.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        binding?.rcTradeInProduct?.setRecycledViewPool(recycledViewPool)
        val layoutManager = LinearWrapperLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        binding?.rcTradeInProduct?.layoutManager = layoutManager
        // Reuses the adapter that is already attached, so a repeated setData only replaces the
        // data. The cast assumes any attached adapter is a TradeInProductAdapter.
        val adapter =
            if (null == binding?.rcTradeInProduct
                    ?.adapter
            ) TradeInProductAdapter() else binding?.rcTradeInProduct
                ?.adapter as TradeInProductAdapter
        if (null == binding?.rcTradeInProduct?.adapter) {
            binding?.rcTradeInProduct?.adapter = adapter
        }
        adapter.setList(productListList)
        (binding?.rcTradeInProduct?.adapter as TradeInProductAdapter)
            .setOnItemClickListener { clickedAdapter, _, position ->
                val tradeInModule = clickedAdapter.data[position] as TradeInProductModel
                // A null detail URL is passed as an empty string.
                appService?.startCommonWebActivity(context, tradeInModule.productDetailUrl.get()?:"")
                // position is the zero-based adapter index and is reported as mod_pos.
                logClick(tradeInModule, "product", position)

            }
        // The type string from each move is forwarded as the slide's action and content type.
        binding?.rcTradeInProduct?.setMoveCallback { type -> logMoveClick(type) }
    }
    private  fun logClick(tradeInModule: TradeInProductModel, buttonName: String?, position: Int) {
        val eventId = NearxAnalytics.APP_CLICK
        val params = JSONObject()
        // The event's typeId maps to its eventId inside the params, and both are also passed to
        // track.
        params.put(eventId.typeId, eventId.eventId)
        params.put("page_id", "HOME")
        params.put("mod_name", "Trade_in")
        params.put("mod_cate", true)
        params.put("button_name", buttonName)
        params.put("mod_cont", tradeInModule.coverUrl.get()?: "")
        params.put("mod_pos", position)
        TrackApi.getInstance(20330.toLong())
            .track(eventId.typeId, eventId.eventId, params)
        // Sends a parallel event through appService; status is always "true".
        appService?.onEvent("Home_Trade_in_Click",
            mapOf(
                "current_screen" to "HOME",
                "button_name" to (buttonName?:""),
                "status" to "${true}",
                "product_name" to (tradeInModule.productName.get()?:""),
                "product_id" to tradeInModule.productCode,
                "position" to "$position",
              ).toMutableMap())
    }
    private  fun logMoveClick(type: String){
        val eventId = NearxAnalytics.HOME_SLIDE
        val params = JSONObject()
        params.put(
            eventId.typeId,
            eventId.eventId
        )
        params.put("mod_name", "Trade_in")
        params.put("action_type", type)
        TrackApi.getInstance(20330.toLong())
            .track(eventId.typeId, eventId.eventId, params)
        appService?.onEvent("Home_Trade_in_Slide",
            mapOf(
                "current_screen" to "HOME",
                "content_type" to type,
                "status" to "true",
               ).toMutableMap())
    }

    fun setData(tradeInVModule: TradeInVModule) {
        // The model is bound before visibility changes, so the layout's expressions read it right
        // away.
        binding?.setData(tradeInVModule)
        // A null support value is treated as false, which hides both the row and the list.
        if (true == tradeInVModule.support){
            binding?.llModule?.visibility = View.VISIBLE
            binding?.rcTradeInProduct?.visibility = View.VISIBLE
            // A null productList skips setup, so the list keeps whatever data it had before.
            tradeInVModule.productList?.let {
                initRecyclerView(it)
            }
        }else{
            binding?.llModule?.visibility = View.GONE
            binding?.rcTradeInProduct?.visibility = View.GONE
        }
    }
}
