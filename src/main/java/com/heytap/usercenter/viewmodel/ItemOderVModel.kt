/*
 * Turns one product of an order, plus its order response, into bindable display fields and opens
 * that order's detail page in an in-app web view. The init block calls initVModel at construction,
 * which fills the image, name, price, quantity and options fields only when a product is given;
 * otherwise they stay empty. The price depends on order type, buy type and step code.
 */
package com.heytap.usercenter.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import com.binaryfork.spanny.Spanny
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.service.IWebViewService
import com.heytap.usercenter.bean.BuyType
import com.heytap.usercenter.bean.OrderType
import com.heytap.usercenter.bean.StepCode
import com.heytap.usercenter.data.Accessory
import com.heytap.usercenter.data.AccountOrderListResponse
import com.heytap.usercenter.data.Product

class ItemOderVModel(
    val context: Context,
    private val orderResponse: AccountOrderListResponse?,
    val products: Product? = null,
    val accessory: Accessory? = null,
    val orderDetailUrl: String? = ""
) : BaseViewModel() {

    val appService by lazy {
        HTAliasRouter.getInstance()
            .getService(AppService::class.java)
    }

    var goodsUrl: ObservableField<String> = ObservableField()

    var name: ObservableField<Spanny> = ObservableField()

    var price: ObservableField<String> = ObservableField()

    var num: ObservableField<String> = ObservableField()

    var options: ObservableField<String> = ObservableField()

    companion object {
        const val NUMBER = "x"
    }

    init {
        initVModel()
    }

    private fun formatPrice(): String {
        // The deposit label and price are used only when the order is a pre-order and the
        // product's buy type is presale.
        if (orderResponse?.orderType == OrderType.PRE_ORDER.type) {
            if (products?.buyType == BuyType.PRESALE.type) {
                // Presale items in a deposit step show the deposit label and the deposit price
                when (orderResponse.stepCode) {
                    StepCode.DEPOSITE_ORDER.type, StepCode.FULL.type, StepCode.DEPOSIT_FINAL_NO_PAY_ORDER.type, StepCode.DEPOSITE_FINAL_PAYMENT_AND_PRICE_ISNULL.type -> {
                        return "${appService?.localString?.deposit} ${
                            PriceUtils.formatPriceWithUnit(
                                products?.nowDepositPrice,
                                orderResponse.symbol
                            )
                        }"
                    }
                }
            }
        }

        // All other cases show the sale price, with an empty string when the product or its sale
        // price is missing.
        return PriceUtils.formatPriceWithUnit(
            products?.salePrice ?: "",
            orderResponse?.symbol
        )
    }

    /**
     * Joins the labels of the selected options with " | ", so labels A, B and C give "A | B | C";
     * no product or no options gives an empty string.
     */
    private fun getOptionsText(): String {
        var optionsText = ""
        products?.selectOptions?.forEachIndexed { position, data ->
            if (position == 0) {
                optionsText = "${data.label}"
            } else {
                optionsText += " | ${data.label}"
            }
        }

        return optionsText
    }

    private fun initVModel() {
        if (products != null) {
            goodsUrl.set(products.image)
            name.set(Spanny(products.name))
            price.set(formatPrice())
            // The quantity is prefixed with NUMBER, so a qty of 2 shows as "x2".
            num.set("${NUMBER}${products.qty}")
            options.set(getOptionsText())
        }
    }

    private fun startInnerWebView(context: Context, url: String) {
        // Session and cookies are refreshed before the web view starts, so the page opens with the
        // current login state.
        appService?.refreshSession(context)
        appService?.refreshCookies()
        val webViewService = HTAliasRouter.getInstance().getService(IWebViewService::class.java)
        webViewService?.startWeb(context = context, url = url)
    }

    fun actionOrdersDetail() {
        // A null detail URL is passed on as an empty string.
        startInnerWebView(context = context, url = orderDetailUrl ?: "")
    }
}
