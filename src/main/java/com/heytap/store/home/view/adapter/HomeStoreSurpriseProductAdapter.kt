/*
 * Binds each sale product to a list row through a new view model per row that carries the item's
 * prices, image, name and discount tag, along with adapter-wide page fields. Set pageStartMills,
 * activityCode and mainTitle on the adapter before rows bind, because convert copies their current
 * values into each model. setDatas records the list and hands it to the base adapter, and the view
 * model formats its price strings once in its constructor.
 */
package com.heytap.store.home.view.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemStoreSurpriseProductItemBinding
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class HomeStoreSurpriseProductAdapter : AsyncBaseQuickAdapter<StoreProductSaleResponse>(
    R.layout.home_item_store_surprise_product_item){
    private var mDatas: List<StoreProductSaleResponse>? = ArrayList()

    /**
     * 依赖注入
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    var pageStartMills = System.currentTimeMillis()
    var mainTitle = ""
    var activityCode = ""

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: StoreProductSaleResponse
    ) {
        val binding = viewDataBinding as? HomeItemStoreSurpriseProductItemBinding

        // Null prices become empty strings because the constructor takes non-null Strings and
        // formats them immediately.
        val model = StoreSurpriseProductVModel(item.nowPrice.orEmpty(), item.salePrice.orEmpty())
        model.pageStartMills = pageStartMills
        model.activityCode = activityCode
        model.productCode = item.productCode
        model.mainTitle = mainTitle
        model.coverUrl.set(item.productMediaUrl)
        model.tagString.set(item.discountRateTag)
        model.name.set(item.productName)
        binding?.data = model
        // Forces the new model onto the row's views within this bind call, not on the next frame,
        // so a recycled row does not briefly show the previous item.
        binding?.executePendingBindings()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<StoreProductSaleResponse>?) {
        // Keeps the same list reference the base adapter receives through setList; null passes
        // through to both.
        this.mDatas = datas
        setList(datas)
    }


    inner class StoreSurpriseProductVModel(price: String, originPrice: String) : BaseViewModel() {
        var price = price
        var originPrice = originPrice
        var activityCode = ""
        var productCode = ""
        var mainModule = ""
        var mainTitle = ""
        val coverUrl = ObservableField<String>()
        var name = ObservableField<String>()
        var tagString = ObservableField<String>()
        var originPriceDisplay = ObservableField<SpannableStringBuilder>()
        val priceDisplay = ObservableField<String>()
        var pageStartMills = System.currentTimeMillis()

        /**
         * Computed once from the constructor prices; reassigning price or originPrice afterwards
         * leaves both display fields unchanged.
         */
        init {
            priceDisplay.set(PriceUtils.formatPriceWithUnit(this.price))
            originPriceDisplay.set(android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(this.price, this.originPrice)))
        }
    }
}
