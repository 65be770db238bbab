/*
 * Turns one category response bean into bindable state for a category series section. The header's
 * background, title, subtitle and their colours come from the first module. Each product card
 * becomes an ItemProductModel, appended to products in the bean's order. All mapping runs in the
 * init block, so the model is complete once constructed and products is filled only there. For
 * each card, getName picks the display name, getCircleList builds colour swatches, initTagVModels
 * chooses one tag, and getFontColor turns server colour strings into colour ints with a resource
 * fallback.
 */
package com.heytap.store.product.viewmodels.category

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.base.widget.R
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.bean.DisplayStyle
import com.heytap.store.product.bean.category.TagType
import com.heytap.store.product.http.response.category.CategoryCardResponseResponse
import com.heytap.store.product.http.response.category.CategoryCircleResponseResponse
import com.heytap.store.product.http.response.category.CategoryResponseBean
import com.heytap.store.home.http.response.StoreProductSaleResponse

class CategorySeriesVModel(categoryResponseBean: CategoryResponseBean?) : BaseViewModel() {

    /**
     * Resolved on first access only, which here happens for the first product with haveGift true;
     * a null service leaves that product's tagString null.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    var seriesBg = ObservableField<String>()
    var seriesTitle = ObservableField<String>()
    var seriesSubtitle = ObservableField<String>()
    var seriesTitleFontColor = ObservableInt()
    var seriesSubtitleFontColor = ObservableInt()

    val products: MutableList<ItemProductModel> = mutableListOf()
    var seriesBgName = ObservableField<String>()

    init {
        // Only the module at index 0 feeds the header; a null bean, null modules or an empty list
        // leave the text fields null and both header colours at the white fallback from
        // getFontColor.
        seriesBg.set(categoryResponseBean?.modules?.getOrNull(0)?.media?.mediaUrl)
        seriesBgName.set(categoryResponseBean?.categoryName)

        seriesTitle.set(categoryResponseBean?.modules?.getOrNull(0)?.mainTitle)
        seriesSubtitle.set(categoryResponseBean?.modules?.getOrNull(0)?.subTitle)
        seriesTitleFontColor.set(getFontColor(R.color.color_ffffff,categoryResponseBean?.modules?.getOrNull(0)?.mainTitleFontColor))
        seriesSubtitleFontColor.set(getFontColor(R.color.color_ffffff,categoryResponseBean?.modules?.getOrNull(0)?.subTitleFontColor))

        // A null productCardList leaves products empty; every entry, even a null one, yields one
        // model, so products matches the list in size and order.
        categoryResponseBean?.productCardList?.let {
            it.forEach {
                var itemProductModel: ItemProductModel? = ItemProductModel()
                val spuInfo = it?.spuInfo

                // A missing start time falls back to the construction time of this view model.
                itemProductModel?.pageStartMills = spuInfo?.pageStartMills?: System.currentTimeMillis()
                itemProductModel?.mainModule = "Category Page"
                itemProductModel?.productCode = spuInfo?.productCode?:""
                itemProductModel?.discount = spuInfo?.discountRateTag?:""
                itemProductModel?.isNewProduct = spuInfo?.newProduct?:false
                itemProductModel?.mainTitle = "Product List"
                itemProductModel?.videoCoverUrl = spuInfo?.videoCoverImageUrl?:""
                itemProductModel?.name?.set(getName(it))
                itemProductModel?.originPrice = spuInfo?.salePrice
                itemProductModel?.price = spuInfo?.nowPrice
                itemProductModel?.filterData = spuInfo?.filterData?: ""
                // Only the first server tag is kept; no tags gives an empty string, which
                // initTagVModels treats as absent.
                itemProductModel?.tag = spuInfo?.tags?.getOrNull(0)?:""
                itemProductModel?.haveGift = spuInfo?.haveGift == true

                // Only lifestyle cards get a background image; any other style sets an empty
                // string.
                itemProductModel?.bgUrl?.set(if (it?.displayStyle == DisplayStyle.LIFESTYLE_CARD.style) it?.media?.mediaUrl else "")
                // Product cards default to the product-name colour and every other style to the
                // light resource; a parseable spuTextColor overrides either default.
                itemProductModel?.nameTextColor = getFontColor(if (it?.displayStyle == DisplayStyle.PRODUCT_CARD.style) R.color.color_store_product_name else com.heytap.store.businessbase.R.color.color_F2FFFFFF, it?.spuTextColor)
                itemProductModel?.subTitleTextColor = getFontColor(com.heytap.store.businessbase.R.color.color_8C000000, it?.subTitleTextColor)

                // A card subtitle that is neither null nor empty wins; otherwise the short
                // description is used and may set null.
                if (!it?.subTitle.isNullOrEmpty()) {
                    itemProductModel?.desc?.set(it?.subTitle?:"")
                }else {
                    itemProductModel?.desc?.set(spuInfo?.shortDesc)
                }

                itemProductModel?.mainAction = it?.mainAction

                itemProductModel?.mainButtonTextColor =
                    getFontColor(com.heytap.store.businessbase.R.color.color_F2000000, it?.mainButtonTextColor)
                itemProductModel?.mainButtonBackgroundColor =
                    getFontColor(R.color.color_ffffff, it?.mainButtonBackgroundColor)

                itemProductModel?.subAction = it?.subAction

                itemProductModel?.subButtonTextColor = getFontColor(R.color.color_ffffff, it?.subButtonTextColor)
                itemProductModel?.subButtonBackgroundColor = getFontColor(R.color.color_000000, it?.subButtonBackgroundColor)

                itemProductModel?.categoryCircleList = getCircleList(spuInfo)
                itemProductModel?.productDetailUrl?.set(spuInfo?.productDetailUrl)
                itemProductModel?.comingSoon?.set(spuInfo?.comingSoon == true)
                itemProductModel?.outStock?.set(spuInfo?.outStock == true)
                itemProductModel?.productStartIndex = spuInfo?.productStartPos ?:0
                itemProductModel?.priceDisplay?.set(PriceUtils.formatPriceWithUnit(spuInfo?.nowPrice))
                itemProductModel?.originPriceDisplay?.set(android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(spuInfo?.nowPrice,spuInfo?.salePrice)))

                // Without coinsAmount, deductRatio and rewardCoins keep the ItemProductModel
                // defaults, which initTagVModels then reads.
                spuInfo?.coinsAmount?.let { coinsAmount ->
                    itemProductModel?.deductRatio = coinsAmount.deductRatio ?: ""
                    itemProductModel?.rewardCoins = coinsAmount.rewardCoins ?: ""
                }

                // Must run after haveGift, tag, discount and deductRatio are assigned, because the
                // tag choice reads all four.
                initTagVModels(itemProductModel)
                products.add(itemProductModel!!)
            }
        }
    }

    /**
     * Returns one circle per colorStyleImgs entry, or a single circle with only the default
     * background when that list is null or empty, so the result is never empty.
     */
    private fun getCircleList(productInfo: StoreProductSaleResponse?): List<CategoryCircleResponseResponse> {
        val list = mutableListOf<CategoryCircleResponseResponse>()
        // first image of the "default" group is the fallback background of every colour circle
        var defaultImageUrl: String? = null
        // If several groups have the code "default", the first image of the last such group wins.
        productInfo?.imageGroups?.forEach { imageGroupsBean ->
            if (!imageGroupsBean.code.isNullOrBlank()) {
                if (imageGroupsBean.code == "default") {
                    defaultImageUrl = imageGroupsBean.images?.getOrNull(0)?.url
                }
            }
        }
        // Example: optCodes "blue" and "red" with groups "default" (d.png) and "blue" (b.png) give
        // a blue circle on b.png and a red circle on d.png.
        if (!productInfo?.colorStyleImgs.isNullOrEmpty()) {
            productInfo?.colorStyleImgs?.forEach {
                val categoryCircleError =
                    CategoryCircleResponseResponse(it.imageUrl ?: "", optCode = it.optCode
                        ?: "", iMageBg = defaultImageUrl, optLabel = it.optLabel)
                // Among groups whose code equals the optCode, the last one with a non-null first
                // image wins; an entry with a null or empty optCode keeps the default background.
                productInfo.imageGroups?.forEach { imageGroupsBean ->
                    if (it.optCode?.isNotEmpty() == true) {
                        if (it.optCode == imageGroupsBean.code) {
                            val radiusImageUrl = imageGroupsBean.images?.getOrNull(0)?.url
                            if (radiusImageUrl != null) {
                                categoryCircleError.iMageBg = radiusImageUrl
                            }
                        }
                    }
                }
                list.add(categoryCircleError)
            }
            return list
        }
        list.add(CategoryCircleResponseResponse(iMageBg = defaultImageUrl))
        return list
    }

    /**
     * Picks exactly one tag by priority: gift, then server tag, then discount, then deduct ratio.
     * The server tag is stored with the Gift type, the same as gift. The caller here always passes
     * a non-null model, so the !! does not throw.
     */
    private fun initTagVModels(itemProductModel: ItemProductModel?) {
        if (itemProductModel!!.haveGift) {
            itemProductModel.tagString = appService?.getLocalStringUtilGeneral()?.gift
            itemProductModel.tagType = TagType.Gift.type
        } else if (itemProductModel.tag.isNotEmpty()) {
            itemProductModel.tagString = itemProductModel.tag
            itemProductModel.tagType = TagType.Gift.type
        } else if (itemProductModel.discount.isNotEmpty() && itemProductModel.discount != "null") {
            itemProductModel.tagString = itemProductModel.discount
            itemProductModel.tagType = TagType.DISCOUNT.type
        } else if (itemProductModel.deductRatio.isNotEmpty() && itemProductModel.deductRatio != "null") {
            itemProductModel.tagString = itemProductModel.deductRatio
            itemProductModel.tagType = TagType.DEDUCTRATIO.type
        } else {
            // With no source, both fields are set to empty strings rather than left at earlier
            // values.
            itemProductModel.tagString = ""
            itemProductModel.tagType = ""
        }
    }

    /**
     * A null, empty or whitespace-only spuName falls back to the product name, which may itself be
     * null.
     */
    private fun getName(product: CategoryCardResponseResponse?): String? {
        return if (!product?.spuName.isNullOrBlank()) {
            product?.spuName
        }else {
            product?.spuInfo?.productName
        }
    }

    /**
     * Example: "#FF0000" parses to opaque red, while "zzz" makes Color.parseColor throw
     * IllegalArgumentException, which is caught and yields the default resource colour. Null or
     * blank input skips parsing and returns the default directly.
     */
    fun getFontColor(@ColorRes defaultColor: Int = R.color.color_ffffff, fontColor: String?): Int {
        return if (!fontColor.isNullOrBlank()) {
            try {
                Color.parseColor(fontColor)
            } catch (exception: Exception) {
                ResourcesHelper.getAppColor(defaultColor)
            }
        } else
            ResourcesHelper.getAppColor(defaultColor)
    }
}
