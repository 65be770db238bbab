/*
 * Turns one homepage module response into bindable state for a trade-in card. The init block
 * copies the titles, cover images and action, computes the displayed price, and picks the button
 * text from the support flag. Only when support is true does it fill productList, with one product
 * model per SKU carrying installment and starting-price text. The click handlers forward to
 * callback and moreCallback, which the host assigns after construction; until then, clicks do
 * nothing.
 */
package com.heytap.store.home.component.tradeIn

import androidx.databinding.ObservableField
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.NumberConvertUtil
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.ModuleMediaResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class TradeInVModule (item:HomepageModuleResponse): BaseViewModel() {
    /**
     * Resolved through the router on first use, it supplies the localized installment and "from"
     * strings used in setProductList.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    var moduleId = ""
    var mainModule = ""
    val title = ObservableField<String>()
    val desc = ObservableField<String>()
    val tradeInDescription = ObservableField<String>()
    val tradeInModule = ObservableField<String>()
    val tradeInPrice = ObservableField<String>()
    val actionTitle = ObservableField<String>()
    val coverUrl = ObservableField<String>()
    val coverRightUrl = ObservableField<String>()
    var support: Boolean? = false
    var productList: MutableList<TradeInProductModel>? = mutableListOf()
    var action: ActionResponse? = null
    var pageStartMills: Long = 0L
    var media: ModuleMediaResponse? = null
    var callback: (() -> Unit)? = null
    var moreCallback: (() -> Unit)? = null



    init {
        moduleId = item.moduleId ?: ""
        mainModule = item.mainModule ?: ""
        title.set( item.title ?: "")
        support = item.support
        // Joins the device description and the common product name with a single space.
        tradeInModule.set("${item.deviceDescription} ${item.productCommonName}")
        tradeInDescription.set( item.tradeInDescription)
        // When bigDiscountPrice is null, tradeInPrice is never set.
        item.bigDiscountPrice?.let {
            var price = it
            // the top product bonus is added on top of the discount price
            if(NumberConvertUtil.isDouble(it)){
                // For example, a bigDiscountPrice of "100.5" with a topProductBonus of 20 gives
                // "120.5" before formatting. A non-numeric price is formatted as-is, without the
                // bonus.
                price = "${it.toDouble()+ (item.topProductBonus ?: 0) }"
            }
            tradeInPrice.set("${item.bigDiscountCurrency}${PriceUtils.formatPrice(price)}")
        }

        actionTitle.set(item.action?.text ?: "")
        coverUrl.set(item.backgroundMedia?.mediaUrl)
        coverRightUrl.set(item.rightMedia?.mediaUrl)
        action = item.action
        // Falls back to the current time when the response has no start time.
        pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
        media = item.media
        // A null support value counts as unsupported, so no products are built.
        if ( support == true){
            desc.set(item.buttonText ?: "")
            setProductList(item)
        }else{
            desc.set(item.buttonTextTwo ?: "")
        }
    }


    private fun setProductList(item: HomepageModuleResponse) {
        // Clearing first keeps the list matching skuList, with no leftover entries.
        productList?.clear()
        item.skuList?.forEach { sku ->
            val tradeInProduct = TradeInProductModel().apply {
                pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
                // Each product stores the module's moduleId as its mainModule.
                mainModule = item.moduleId ?: ""
                productCode = sku.skuCode ?: ""
                coverUrl.set(sku.imageUrl)
                productName.set(sku.displayName)
                sku.installment?.let {
                    installmentVisible.set(true)
                    // The per-period amount is formatted as a price and then put into the
                    // localized installment template together with the period. A missing template
                    // yields an empty string, so only the currency shows.
                    val perAmount = PriceUtils.formatPrice(it.perAmount.toString())
                    installment.set("${item.bigDiscountCurrency}${String.format(appService?.getLocalStringUtilMain()?.installmentMo ?:"", perAmount,sku.installment?.period)}")
                } ?: run {
                    installmentVisible.set(false)
                }
                // A missing nowPrice is formatted as "0".
                price.set("${appService?.getLocalStringUtilMain()?.from} ${PriceUtils.formatPriceWithUnit(sku.nowPrice ?: "0")}")
                productDetailUrl.set(sku.productDetailUrl)
            }
            productList?.add(tradeInProduct)
        }
    }

    /**
     * Does nothing unless the host has assigned callback.
     */
    fun actionClick(){
        callback?.invoke()
    }

     /**
      * Does nothing unless the host has assigned moreCallback.
      */
     fun actionMoreClick(){
        moreCallback?.invoke()
    }


}
