/*
 * Turns a paged category product query into list-item models for display. getCategoryProduct sends
 * the category code, filter group and paging values through CategoryService on the io scheduler
 * and reshapes the reply, so a missing or empty product list becomes an empty list while the page
 * info is kept. getData then maps each product of that reply into an ItemProductModel, and
 * initTagVModels picks one badge per item as the last step. currentPage is public state for
 * callers; both methods take their page values as arguments and do not read it.
 */
package com.heytap.store.product.viewmodels.category

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.bean.category.TagType
import com.heytap.store.product.http.api.CategoryService
import com.heytap.store.product.http.response.category.CategoryPageResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CategoryAllProductViewModel : BaseViewModel() {
    /**
     * Looked up lazily and may be null; in that case the gift badge text is null.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    companion object {
        const val TAG = "CategoryAllProductViewModel"
    }

    var currentPage = 1

    /**
     * Chooses a single badge by priority: gift first, then the first tag, then discount, then
     * deduct ratio, and the literal string "null" counts as absent for the last two. Example:
     * haveGift false, tag "", discount "20%" gives tagString "20%" with the DISCOUNT type. It
     * reads fields that getData fills, so it must run after them.
     */
    private fun initTagVModels(itemModel: ItemProductModel) {
        // Both fields are reset first so a badge from an earlier call on the same model does not
        // survive.
        itemModel.tagString = ""
        itemModel.tagType = ""
        if (itemModel.haveGift) {
            itemModel.tagString = appService?.localStringUtilGeneral?.gift
            itemModel.tagType = TagType.Gift.type
        } else if (itemModel.tag.isNotEmpty()) {
            itemModel.tagString = itemModel.tag
            itemModel.tagType = TagType.Gift.type
        } else if (itemModel.discount.isNotBlank() && itemModel.discount != "null") {
            itemModel.tagString = itemModel.discount
            itemModel.tagType = TagType.DISCOUNT.type
        } else if (itemModel.deductRatio.isNotBlank() && itemModel.deductRatio != "null") {
            itemModel.tagString = itemModel.deductRatio
            itemModel.tagType = TagType.DEDUCTRATIO.type
        } else {
            itemModel.tagString = ""
            itemModel.tagType = ""
        }
    }

    fun getCategoryProduct(
        categoryCode: String?,
        filterGroup: String,
        currentPage: Int,
        pageSize: Int
    ): Observable<CategoryPageResponse> {
        // Only the subscription is moved to the io scheduler; emissions are not switched back, so
        // observers pick their own thread.
        return RetrofitManager.getApiService(CategoryService::class.java)
            .getFindGoods(
                HttpParameterHelper.createParameters(
                    "categoryCode" to (categoryCode ?: ""),
                    "filterGroupQuery" to filterGroup,
                    "currentPage" to currentPage,
                    "pageSize" to pageSize
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                // A missing list is replaced by an empty one and the page is still copied, so
                // callers can read paging info without null checks on the list.
                if (it.data?.productList.isNullOrEmpty()) {
                    CategoryPageResponse(
                        productList = ArrayList(),
                        page = it.page
                    )
                } else {
                    CategoryPageResponse(
                        productList = it.data?.productList,
                        page = it.page
                    )
                }
            }
    }

    /**
     * A null response or a null product list yields an empty list; otherwise items keep the server
     * order.
     */
    fun getData(category: CategoryPageResponse?): MutableList<ItemProductModel> {
        val itemProductModelList = mutableListOf<ItemProductModel>()
        category?.let {
            if (it.productList != null) {
                for (item in it.productList!!) {
                    val itemProductModel = ItemProductModel().apply {
                        // Falls back to the current time when the server sends no start time.
                        pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
                        mainModule = "Category Page"
                        productCode = item.productCode.toString()
                        discount = item.discountRateTag ?: ""
                        isNewProduct = item.newProduct ?: false
                        mainTitle = "Product List"
                        videoCoverUrl = item.videoCoverImageUrl ?: ""
                        coverUrl.set(item.productMediaUrl)
                        name.set(item.productName)
                        desc.set(item.desc ?: "")
                        originPrice = item.salePrice
                        price = item.nowPrice
                        haveGift = item.haveGift ?: false
                        // Only the first tag is kept.
                        tag = item.tags?.firstOrNull() ?: ""
                        comingSoon.set(item.comingSoon ?: false)
                        outStock.set(item.outStock ?: false)
                        productDetailUrl.set(item.productDetailUrl)
                        filterData = item.filterData ?: ""
                        productStartIndex = item.productStartPos ?: 0
                        bgUrl.set(item.backgroundImageUrl)
                        priceDisplay.set(PriceUtils.formatPriceWithUnit(item.nowPrice))
                        // The original-price text is formatted from both the current and the sale
                        // price.
                        originPriceDisplay.set(android.text.SpannableStringBuilder(PriceUtils.formatOriginPrice(item.nowPrice, item.salePrice)))
                        // Deduct ratio and reward coins are set only when coinsAmount is present;
                        // otherwise they keep the model's defaults.
                        item.coinsAmount?.let { res ->
                            deductRatio = res.deductRatio ?: ""
                            rewardCoins = res.rewardCoins ?: ""
                        }
                        initTagVModels(this)
                    }
                    itemProductModelList.add(itemProductModel)
                }
            }
        }
        return itemProductModelList
    }

}
