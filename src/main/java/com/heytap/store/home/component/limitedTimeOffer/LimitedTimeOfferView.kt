/*
 * Shows a flash-sale block on the home page as a product grid with a "More" button, and reports
 * clicks and item exposures. The constructor inflates the data-bound layout, and setData must come
 * after it because binding is only set there. setData sets up the grid, the adapter, item clicks,
 * the exposure callback and the "More" button, then binds the module. Every click or item attach
 * goes through logClick or logHomeProductExpose, which each send one event via TrackApi and a
 * matching one via the lazily resolved AppService.
 */
package com.heytap.store.home.component.limitedTimeOffer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.product.AsyncHomeProductAdapter
import com.heytap.store.home.component.product.ItemProductModel
import com.heytap.store.home.databinding.LimitedTimeOfferItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class LimitedTimeOfferView : ConstraintLayout {

    private var binding: LimitedTimeOfferItemBinding? = null
    /**
     * Resolved on first use and may be null, in which case the onEvent and web-page calls below
     * are skipped through the safe calls.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Passes defStyle 0 so that both constructors reach the one that inflates the layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        // With attachToRoot true, the inflated layout becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.limited_time_offer_item,
            this, true
        )
    }

    /**
     * The "More" click passes no module and no position, so position falls back to 0 and each
     * product field is null.
     */
    private fun logClick(module: ItemProductModel? = null, buttonName: String, position: Int? = 0) {
        val analyticsBean = NearxAnalytics.HOME_CLICK
        //NearX Analytics
        val jsonData = JSONObject()
        jsonData.put(analyticsBean.typeId, analyticsBean.eventId)
        jsonData.put("page_id", "HOME")
        jsonData.put("mod_name", "Flash_Sale")
        // org.json drops a key whose value is null, so product keys are missing from the "More"
        // event.
        jsonData.put("mod_cate", module?.tagString?.get())
        jsonData.put("button_name", buttonName)
        jsonData.put("mod_pos", position)
        jsonData.put("mod_url", module?.productDetailUrl?.get())
        jsonData.put("mod_cont", module?.name?.get())
        TrackApi.getInstance(20330).track(analyticsBean.typeId, analyticsBean.eventId, jsonData)

        val params: MutableMap<String, String> = mutableMapOf()
        params["current_screen"] = "Homepage"
        params["module"] = "Flash_Sale"
        params["button_name"] = buttonName
        // When the value is null, toString yields the text "null", so these map entries are never
        // absent.
        params["product_name"] = module?.name?.get().toString()
        params["position"] = position.toString()
        params["content_type"] = module?.tagString?.get().toString()
        params["page_content"] = module?.productDetailUrl?.get().toString()

        appService?.onEvent("Home_Flash_Sale_Click", params)
    }

    private fun logHomeProductExpose(module: ItemProductModel?, position: Int) {
        val analyticsBean = NearxAnalytics.HOME_EXPOSE
        // Elapsed milliseconds since pageStartMills: a start 1500 ms ago gives 1500. With no
        // module or start time the fallback is now, giving about 0.
        val stayTime =
            System.currentTimeMillis() - (module?.pageStartMills ?: System.currentTimeMillis())

        //NearX Analytics
        val jsonData = JSONObject()
        jsonData.put(analyticsBean.typeId, analyticsBean.eventId)
        jsonData.put("exposure_type", "MOD")
        jsonData.put("page_name", "HOME")
        jsonData.put("mod_name", "Flash_Sale")
        jsonData.put("mod_pos", position)
        jsonData.put("mod_cate", module?.tagString?.get())
        jsonData.put("mod_cont", module?.name?.get())
        jsonData.put("exposure_time", stayTime)
        jsonData.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330).track(analyticsBean.typeId, analyticsBean.eventId, jsonData)


        val itemBundle = Bundle()
        itemBundle.putString("product_name", module?.name?.get())
        itemBundle.putString("position", position.toString())
        itemBundle.putString("content_type", module?.tagString?.get())
        val params = Bundle()
        params.putString("current_screen", "Homepage")
        params.putString("module", "Flash_Sale")
        // The one product is wrapped in a one-element array under "items".
        params.putParcelableArray("items", arrayOf(itemBundle))
        appService?.onEvent("Home_Flash_Sale_View", params)

    }

    fun setData(module: LimitedTimeOfferModule) {
        // Caching as many views as there are products keeps every item built; for example, 6
        // products give 6 cached views.
        if (module.productList.size > 0) {
            binding?.rcProduct?.setItemViewCacheSize(module.productList.size)
        }

        //set product RecycleView
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // A fresh pool is created on each setData call, so views are not shared with an earlier
        // pool.
        binding?.rcProduct?.setRecycledViewPool(recycledViewPool)

        // Column count: 5 products fill 3 rows on a phone (2 columns) and 2 rows on a pad (3
        // columns).
        val spanCount = if (SplitUtils.isPad) 3 else 2
        val layoutManager =
            object : GridWrapperLayoutManager(context, spanCount) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }
            }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rcProduct?.layoutManager = layoutManager
        // The adapter and its click listener are created only on the first call. Later calls reuse
        // them, and the listener reads the clicked item rather than the module.
        if (binding?.rcProduct?.adapter == null) {
            val adapter = AsyncHomeProductAdapter(true)
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as ItemProductModel

                val url = item.productDetailUrl.get()
                // A missing URL is passed on as an empty string.
                appService?.startCommonWebActivity(context, url ?: "")
                logClick(item, "Product", position)
            }
            binding?.rcProduct?.adapter = adapter
        }
        // An empty list leaves whatever list the adapter already holds.
        if (module.productList.size > 0) {
            val productAdapter = binding?.rcProduct?.adapter as AsyncHomeProductAdapter
            productAdapter.setList(module.productList)
        }

        (binding?.rcProduct?.adapter as AsyncHomeProductAdapter).viewAttachedToWindowCallBack = { itemProductModel, position ->
            logHomeProductExpose(itemProductModel, position)
        }

        //module  more button click
        binding?.btnMore?.setOnClickListener {
            // Nothing runs if the module has no action or the action yields no function.
            module.action?.action(context)?.invoke()
            logClick(buttonName = "More")
        }
        // Hands the module to the layout's data-binding variable.
        binding?.setData(module)
    }

}
