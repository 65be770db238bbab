/*
 * Turns homepage module responses into the item models and grid entries that the home screen binds
 * to. The two product converters walk a module's sale list and build one ItemProductModel per
 * entry. Each model gets display prices and a " | "-joined tag line from initProductTag and
 * addTag, and each detail URL goes to WebViewManager for preloading. The grid converters give each
 * GridMediaResponse of a style a width:height ratio string and a position, for phone and tablet
 * layouts, and they change the response objects in place. Localized text for tags and installments
 * comes through the lazily looked-up AppService.
 */
package com.heytap.store.home.viewmodels

import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.component.product.BankType
import com.heytap.store.home.component.product.ItemProductModel
import com.heytap.store.home.http.response.GridMediaResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数据转换工具类
 */
object ConvertDataUtil {
    /**
     * Looked up through the router on first access only and then reused. It may be null, so each
     * use below reads it with a safe call.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Builds one model per entry of module.storeProductSales, keeping their order. A null module
     * or a null list yields an empty list rather than an error. Unlike the sibling converter
     * below, it fills description, installment text, gift, coming-soon, coin and stock fields, and
     * it always hides the struck-through original price.
     */
    fun convertProductData(module: HomepageModuleResponse?): MutableList<ItemProductModel> {
        val itemProductModelList = mutableListOf<ItemProductModel>()
        if (module != null) {
            val responseList = module.storeProductSales
            responseList?.let {
                it.forEach {
                    val productModel =
                        ItemProductModel().apply {
                            // Falls back to the build time when the response carries no page
                            // start, so every model has a timestamp.
                            pageStartMills = it.pageStartMills ?: System.currentTimeMillis()
                            productCode = it.productCode
                            discount = it.discountRateTag ?: ""
                            isNewProduct = it.newProduct ?: false
                            mainTitle = "Product List"
                            videoCoverUrl = it.videoCoverImageUrl ?: ""
                            coverUrl.set(it.productMediaUrl)
                            name.set(it.productName)
                            desc.set(it.desc ?: "")
                            originPrice = it.salePrice ?: ""
                            price = it.nowPrice ?: ""
                            // price keeps the raw string and priceDisplay the formatted one with
                            // its unit. Both default to "" when nowPrice is null.
                            priceDisplay.set(PriceUtils.formatPriceWithUnit(it.nowPrice ?: ""))
                            originPriceDisplay.set(
                                android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(
                                    price,
                                    originPrice,
                                )),
                            )
                            originPriceVisible.set(false)
                            filterData = it.filterData ?: ""
                            productStartIndex = it.productStartPos ?: 0
                            haveGift = it.haveGift
                            comingSoon.set(it.comingSoon)
                            productDetailUrl.set(it.productDetailUrl)
                            installment.set(getInstallment(it))
                            // Coin fields are assigned only when coinsAmount exists. Otherwise
                            // they keep whatever defaults ItemProductModel gives them.
                            if (it.coinsAmount != null) {
                                deductRatio = it.coinsAmount?.deductRatio ?: ""
                                rewardCoins = it.coinsAmount?.rewardCoins ?: ""
                            }
                            tag = it.tags?.firstOrNull() ?: ""
                            outStock.set(it.outStock)
                            // Runs last and reads only the response, not the model fields set
                            // above. It appends to the model's tagString.
                            initProductTag(this, it)
                        }
                    // Each detail URL is handed to the web view preloader as its model is built,
                    // and a missing URL is passed as an empty string.
                    WebViewManager.preloadUrls(
                        arrayListOf(
                            productModel.productDetailUrl.get()
                                ?: "",
                        ),
                    )
                    itemProductModelList.add(productModel)
                }
            }
        }
        return itemProductModelList
    }

    /**
     * Same mapping as convertProductData, but it reads module.storeProductSalesList and fills
     * fewer fields. It also copies the discount into tagDiscount before the text tags are built.
     */
    fun convertStoreProductSalesList(module: HomepageModuleResponse?): MutableList<ItemProductModel> {
        val itemProductModelList = mutableListOf<ItemProductModel>()
        module?.let {
            val responseList = it.storeProductSalesList
            responseList?.let {
                it.forEach {
                    val productModel =
                        ItemProductModel().apply {
                            pageStartMills = it.pageStartMills ?: System.currentTimeMillis()
                            productCode = it.productCode
                            discount = it.discountRateTag ?: ""
                            isNewProduct = it.newProduct ?: false
                            mainTitle = "Product List"
                            videoCoverUrl = it.videoCoverImageUrl ?: ""
                            coverUrl.set(it.productMediaUrl)
                            name.set(it.productName)
                            originPrice = it.salePrice ?: ""
                            price = it.nowPrice ?: ""
                            priceDisplay.set(PriceUtils.formatPriceWithUnit(it.nowPrice ?: ""))
                            originPriceDisplay.set(
                                android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(
                                    price,
                                    originPrice,
                                )),
                            )
                            // Compares the raw strings after null has become "". A missing
                            // salePrice and nowPrice both give "" and hide the line, while "99"
                            // against "99.00" count as different and show it.
                            originPriceVisible.set(
                                price != originPrice,
                            )
                            filterData = it.filterData ?: ""
                            productStartIndex = it.productStartPos ?: 0
                            productDetailUrl.set(it.productDetailUrl)
                            tag = it.tags?.firstOrNull() ?: ""
                            initTagVModels(this)
                            initProductTag(this, it)
                        }
                    WebViewManager.preloadUrls(
                        arrayListOf(
                            productModel.productDetailUrl.get()
                                ?: "",
                        ),
                    )
                    itemProductModelList.add(productModel)
                }
            }
        }
        return itemProductModelList
    }

    /**
     * Assigns phone-layout ratio strings by style. A style other than "2-1", "3-1" or "4-1", or a
     * null media list, returns an empty list. The returned entries are the same objects held in
     * item.gridMedias, changed in place.
     */
    fun convertGridMediaData(item: HomepageModuleResponse): List<GridMediaResponse> {
        val resultList = mutableListOf<GridMediaResponse>()
        when (item.style) {
            "2-1" -> {
                val medialist =
                    item.gridMedias
                        ?: return resultList
                // "2-1" keeps every media, however many, all at the same ratio.
                for (media in medialist) {
                    media.apply {
                        dimensionRatio = "160:204"
                        resultList.add(this)
                    }
                }
            }

            "3-1" -> {
                // "3-1" uses at most three medias: two at 160:204, then a third spanning the full
                // width. Any media after the third is dropped.
                val medialist =
                    item.gridMedias
                        ?: return resultList
                // Returning early on an empty list keeps the [0] access below from throwing.
                if (medialist.isEmpty()) {
                    return resultList
                }
                medialist[0].apply {
                    dimensionRatio = "160:204"
                    resultList.add(this)
                }
                if (medialist.size > 1) {
                    medialist[1].apply {
                        dimensionRatio = "160:204"
                        resultList.add(this)
                    }
                }
                if (medialist.size > 2) {
                    medialist[2].apply {
                        dimensionRatio = "328:128"
                        isFullSpan = true
                        resultList.add(this)
                    }
                }
            }

            "4-1" -> {
                // "4-1" uses at most four medias, and any after the fourth are dropped.
                val medialist =
                    item.gridMedias
                        ?: return resultList
                if (medialist.isEmpty()) {
                    return resultList
                }
                medialist[0].apply {
                    dimensionRatio = "160:204"
                    isFullSpan = false
                    resultList.add(this)
                }
                if (medialist.size > 1) {
                    medialist[1].apply {
                        dimensionRatio = "160:106"
                        isFullSpan = false
                        resultList.add(this)
                    }
                }
                if (medialist.size > 2) {
                    medialist[2].apply {
                        dimensionRatio = "160:106"
                        isFullSpan = false
                        resultList.add(this)
                    }
                }
                if (medialist.size > 3) {
                    medialist[3].apply {
                        dimensionRatio = "160:204"
                        isFullSpan = false
                        // Inserting at index 2 puts the fourth media before the third. With four
                        // medias the list goes from [m0, m1, m2] to [m0, m1, m3, m2], so the
                        // 160:204 tiles sit at positions 0 and 2 and the 160:106 tiles at 1 and 3.
                        resultList.add(2, this)
                    }
                }
            }
        }
        // Runs after every style branch. It copies the module's style, color mode and page start
        // onto each entry, so an entry can be bound without its parent module.
        resultList.forEach {
            it.style = item.style
            it.colorModeType = item.colorModeType
            it.pageStartMills = item.pageStartMills
        }
        return resultList
    }

    /**
     * Tablet counterpart of convertGridMediaData with wider ratio strings. It has the same
     * empty-list cases and the same in-place changes to the media objects.
     */
    fun convertTabletGridMediaData(item: HomepageModuleResponse): List<GridMediaResponse> {
        val resultList = mutableListOf<GridMediaResponse>()
        when (item.style) {
            "2-1" -> {
                val medialist =
                    item.gridMedias
                        ?: return resultList
                for (media in medialist) {
                    media.apply {
                        dimensionRatio = "297:240"
                        resultList.add(this)
                    }
                }
            }

            "3-1" -> {
                val medialist =
                    item.gridMedias
                        ?: return resultList
                if (medialist.isEmpty()) {
                    return resultList
                }
                medialist[0].apply {
                    dimensionRatio = "297:240"
                    resultList.add(this)
                }
                if (medialist.size > 1) {
                    medialist[1].apply {
                        dimensionRatio = "297:240"
                        resultList.add(this)
                    }
                }
                if (medialist.size > 2) {
                    medialist[2].apply {
                        dimensionRatio = "620:140"
                        isFullSpan = true
                        resultList.add(this)
                    }
                }
            }

            "4-1" -> {
                val medialist =
                    item.gridMedias
                        ?: return resultList
                if (medialist.isEmpty()) {
                    return resultList
                }
                medialist[0].apply {
                    dimensionRatio = "195:240"
                    isFullSpan = false
                    resultList.add(this)
                }
                // The fourth media is added right after the first rather than inserted later. Four
                // medias give [m0, m3, m1, m2] and three give [m0, m1, m2], which differs from the
                // phone order.
                if (medialist.size > 3) {
                    medialist[3].apply {
                        dimensionRatio = "195:240"
                        isFullSpan = false
                        resultList.add(this)
                    }
                }
                if (medialist.size > 1) {
                    medialist[1].apply {
                        dimensionRatio = "195:116"
                        isFullSpan = false
                        resultList.add(this)
                    }
                }
                if (medialist.size > 2) {
                    medialist[2].apply {
                        dimensionRatio = "195:116"
                        isFullSpan = false
                        resultList.add(this)
                    }
                }
            }
        }
        resultList.forEach {
            it.style = item.style
            it.colorModeType = item.colorModeType
            it.pageStartMills = item.pageStartMills
        }
        return resultList
    }

    /**
     * Shows a whole number without decimals and anything else rounded half-up to one decimal: 50.0
     * gives "50" and 12.5 gives "12.5". BigDecimal(Double) takes the exact binary value of the
     * double, so rounding works on that value rather than on its printed form.
     */
    private fun formatRatio(value: Double): String {
        val easyPrecision = BigDecimal(value)
        val finalDecimal =
            if (value.toInt() - value == 0.0) {
                easyPrecision.setScale(0, RoundingMode.HALF_UP)
            } else {
                easyPrecision.setScale(1, RoundingMode.HALF_UP)
            }
        return finalDecimal.toString()
    }

    /**
     * Returns "" unless installment and its perAmount exist and period converts to a positive Int.
     */
    private fun getInstallment(product: StoreProductSaleResponse): String {
        if (product.installment != null && product.installment?.perAmount != null) {
            if ((product.installment?.period?.toInt() ?: 0) > 0) {
                val perAmountDisplay =
                    PriceUtils.formatPriceWithUnit(
                        product.installment?.perAmount.toString(),
                    )
                // The localized installmentMo text is the format template, filled with the
                // formatted per-period amount and then the period. Without AppService or that
                // string the template is "", and so is the result.
                return String.format(
                    appService?.getLocalStringUtilMain()?.installmentMo ?: "",
                    perAmountDisplay,
                    product.installment?.period,
                )
            }
        }
        return ""
    }

    //最多展示3条标签
    private fun initProductTag(
        viewModel: ItemProductModel,
        product: StoreProductSaleResponse,
    ) {
        // Candidates are gathered in a fixed order: bank offer, bonus exchange, points discount,
        // then custom labels. Only the first three reach addTag, so a bonus tag plus three custom
        // labels shows the bonus and the first two labels. Each show flag must be exactly true,
        // and null counts as off.
        var tagList = mutableListOf<String?>()
        //银行优惠
        if (product.showBankOffer == true) {
            // Only instant-type bank discounts whose max discount is not equal to BigDecimal.ZERO
            // add a tag. The tag is the localized bank offer label, a space, then the formatted
            // amount.
            if (product.bankDiscount?.type == BankType.INSTANT.type &&
                product.bankDiscount?.maxDiscount != BigDecimal.ZERO
            ) {
                val maxDiscount = PriceUtils.formatPriceWithUnit(product.bankDiscount.maxDiscount.toString())
                tagList.add("${appService?.getLocalStringUtilMain()?.bankOffer}" + " " + maxDiscount)
            }
        }
        //积分兑换
        if (product.showBonus == true) {
            // An empty bonus or the literal "0" adds no tag.
            if (!product.skuBonus.isNullOrEmpty() && product.skuBonus != "0") {
                val skuBonus = PriceUtils.formatPriceWithUnit(product.skuBonus)
                tagList.add("${appService?.getLocalStringUtilMain()?.exchangeBonus}" + " " + skuBonus)
            }
        }
        //积分抵扣
        if (product.showPointsDiscount == true) {
            // deductRatio is a fraction, so 0.125 becomes 12.5 and shows as "12.5%", while 0.5
            // shows as "50%". A zero, negative or missing ratio adds nothing.
            if ((product.pointsInfo?.deductRatio ?: 0.0) > 0.0) {
                val deductRatio = product.pointsInfo?.deductRatio ?: 0.0
                val formatRatio = formatRatio(deductRatio * 100)
                tagList.add("${appService?.getLocalStringUtilMain()?.pointsDiscount}" + " " + formatRatio + "%")
            }
        }
        //补充自定义标签
        if (!product.customLabelTextList.isNullOrEmpty()) {
            product.customLabelTextList.forEach {
                tagList.add(it)
            }
        }
        // Both branches pass at most the first three entries to addTag, in list order. Null
        // entries from the custom labels are passed along too.
        if (tagList.size >= 3) {
            tagList.forEachIndexed { index, s ->
                if (index < 3) {
                    addTag(viewModel, s)
                }
            }
        } else {
            tagList.forEach {
                addTag(viewModel, it)
            }
        }
    }

    /**
     * Appends a tag to the model's tagString with " | " as separator, so adding "A" and then "B"
     * yields "A | B". An empty or null current value is replaced rather than appended to. Because
     * it adds to whatever the model already holds, running initProductTag twice on one model
     * repeats its tags.
     */
    private fun addTag(
        viewModel: ItemProductModel,
        tag: String?,
    ) {
        val tagStringCache = viewModel.tagString.get()
        if (tagStringCache?.isNotEmpty() == true) {
            viewModel.tagString.set("${viewModel.tagString.get()} | $tag")
        } else {
            viewModel.tagString.set(tag)
        }
    }

    /**
     * Called only by convertStoreProductSalesList. A blank discount leaves tagDiscount untouched.
     */
    private fun initTagVModels(viewModel: ItemProductModel) {
        if (viewModel.discount.isNotBlank()) {
            viewModel.tagDiscount.set(viewModel.discount)
        }
    }
}
