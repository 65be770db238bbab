/*
 * Binds each sale product to a list row by building a fresh view model per row from the item's
 * prices, image and name plus adapter-wide page fields, and sends an exposure tracking event each
 * time a row is attached to the window. Set pageStartMills, mainTitle and activityCode before rows
 * bind, because convert copies their current values into each model and the exposure event reads
 * them when the row attaches. setDatas records the list for the exposure lookup and also hands it
 * to the base adapter. The inner view model formats its display strings once, from the prices
 * given to its constructor.
 */
package com.heytap.store.home.view.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemStoreSurpriseItemBinding
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeStoreSurpriseAdapter : AsyncBaseQuickAdapter<StoreProductSaleResponse>(
    R.layout.home_item_store_surprise_item
) {

    /**
     * Last list passed to setDatas, read by adapter position when a row attaches; it starts empty,
     * so rows attached before setDatas log a null item.
     */
    private var mDatas: List<StoreProductSaleResponse>? = ArrayList()

    /**
     * 依赖注入
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Base time for exposure_time: if this is 1000 and a row attaches at 4500, the event records
     * 3500 ms.
     */
    var pageStartMills = System.currentTimeMillis()
    var mainTitle = ""
    var activityCode = ""
    val mainModule = "Limited Activity Mod"

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: StoreProductSaleResponse
    ) {
        val binding = viewDataBinding as? HomeItemStoreSurpriseItemBinding

        // Null prices become empty strings because the view model constructor takes non-null
        // Strings and formats them right away.
        val model = StoreSurpriseProductVModel(item.nowPrice.orEmpty(), item.salePrice.orEmpty())
        model.mainModule = mainModule
        model.pageStartMills = pageStartMills
        model.activityCode = activityCode
        model.productCode = item.productCode
        model.mainTitle = mainTitle
        model.coverUrl.set(item.productMediaUrl)
        model.name.set(item.productName)
        // If the binding is not of this layout's type, the cast yields null and the row is left
        // without data.
        binding?.data = model
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If the list was set any way other than setDatas, or the position is stale (-1), this
        // lookup gives null.
        logLimitedActivityExpose(
            holder.adapterPosition,
            mDatas?.getOrNull(holder.adapterPosition)
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<StoreProductSaleResponse>?) {
        // Stored before setList so the position lookup in onViewAttachedToWindow indexes the same
        // list the adapter shows; a null list passes through to both.
        this.mDatas = datas
        setList(datas)
    }


    private fun logLimitedActivityExpose(position: Int, storeProductSaleResponse: StoreProductSaleResponse?) {
        val trackEventName = NearxAnalytics.HOME_EXPOSE
        val staytime = System.currentTimeMillis() - pageStartMills

        val map = JSONObject()
        map.put(trackEventName.typeId, trackEventName.eventId)
        map.put("exposure_type","MOD")
        map.put("mod_name","LIMITED_TIME_ACTIVITY_MOUDLE")
        map.put("mod_pos",position)
        // With a null item the template prints "null", for example "A1,null".
        map.put("mod_cont","$activityCode,${storeProductSaleResponse?.productCode}")
        map.put("mod_cate","0")
        map.put("pre_page_url","splash")
        map.put("pre_mod_name","bottom_button")
        map.put("exposure_time",staytime)
        // When the service lookup returns null, JSONObject.put with a null value leaves
        // start_source out of the event.
        map.put("start_source",appService?.startSource)
        TrackApi.getInstance(20330L)
            .track(trackEventName.typeId, trackEventName.eventId, map)
    }


    inner class StoreSurpriseProductVModel(price: String, originPrice: String) : BaseViewModel() {
        var price = price
        var originPrice = originPrice
        var activityCode = ""
        var productCode = ""
        var mainModule = ""
        var mainTitle = ""
        var clickCallback: (() -> Unit)? = null
        val coverUrl = ObservableField<String>()
        var name = ObservableField<String>()
        var originPriceDisplay = ObservableField<SpannableStringBuilder>()
        val priceDisplay = ObservableField<String>()
        var pageStartMills = System.currentTimeMillis()

        /**
         * Display fields are set only here, so later changes to price or originPrice do not update
         * them.
         */
        init {
            priceDisplay.set(PriceUtils.formatPriceWithUnit(this.price))
            originPriceDisplay.set(android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(this.price, this.originPrice)))
        }
    }
}
