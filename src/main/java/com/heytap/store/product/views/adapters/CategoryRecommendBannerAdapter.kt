/*
 * Shows category banner items as cards in a horizontally scrolling list, sizing each card from the
 * screen width and the number of items. Each bind wraps the item in a CategoryRecommendVModel,
 * sets the card's start and end padding through it, and attaches a tap handler. The tap handler
 * runs the item's action and records a click event with the holder's position. The bind also asks
 * WebViewManager to preload the action's URLs. setDatas replaces the whole list through setList.
 */
package com.heytap.store.product.views.adapters

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse.Companion.createActionCallback
import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryRecommendBannerItemBinding
import com.heytap.store.product.http.response.category.CategoryBannerListResponse
import com.heytap.store.product.viewmodels.category.CategoryRecommendVModel
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

/**
 *@Description 横向轮播图
 */
class CategoryRecommendBannerAdapter :
    AsyncBaseQuickAdapter<CategoryBannerListResponse>(R.layout.category_recommend_banner_item) {

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: CategoryBannerListResponse
    ) {
        val binding = viewDataBinding as? CategoryRecommendBannerItemBinding
        val bannerData = CategoryRecommendVModel(item)
        val layoutParams = binding?.cvCategoryRecommendBanner?.layoutParams
        // With no context this falls back to 0, so a multi-item card would be given zero width.
        val mScreenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
        // With several items each card takes two thirds of the screen, so the next card peeks in;
        // for example, a 1080 px screen gives 720 px cards. A single item fills the screen less
        // 32dp, with 16dp on each side.
        if (itemCount > 1) {
            layoutParams?.width = mScreenWidth * 2 / 3
            // The first and last cards get 16dp on their outer edge and 4dp inside, so the gap
            // between two cards is 8dp. A holder with no position (-1) falls to the else branch.
            when (holder.adapterPosition) {
                0 -> {
                    bannerData.paddingStart.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_16))
                    bannerData.paddingEnd.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_4))
                }
                itemCount - 1 -> {
                    bannerData.paddingStart.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_4))
                    bannerData.paddingEnd.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_16))
                }
                else -> {
                    bannerData.paddingStart.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_4))
                    bannerData.paddingEnd.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_4))
                }
            }

        } else {
            bannerData.paddingStart.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_16))
            bannerData.paddingEnd.set(ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_16))
            layoutParams?.width = mScreenWidth - ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_32)
        }
        binding?.setData(bannerData)
        // The position is read when the tap happens, not at bind time, so the logged position
        // follows later moves of the item.
        binding?.cvCategoryRecommendBanner?.setOnClickListener {
            // The action only runs when a context is available.
            context?.let { ctx -> createActionCallback(item.action, ctx).invoke() }
            logClickExpose(holder.adapterPosition)
        }
        // Applies the padding and data now rather than on the next frame, so a recycled holder
        // never shows the previous item's values.
        binding?.executePendingBindings()
        // A missing action still sends two empty strings to the preloader.
        val uri = item.action?.uri ?: ""
        val appUri = item.action?.appUri ?: ""
        WebViewManager.preloadUrls(arrayListOf(uri, appUri))
    }

    /**
     * Sends one click event to the tracking service. The position goes in twice: at the top level
     * and inside event_info. The event's typeId key carries its eventId as the value.
     */
    private fun logClickExpose(adapterPosition: Int) {
        val trackData = NearxAnalytics.APP_CLICK
        val trackJson = JSONObject()
        val analyticInfo = JSONObject()
        analyticInfo.put("position_id", "$adapterPosition")
        trackJson.put(trackData.typeId, trackData.eventId)
        trackJson.put("page_name", "CATEGORIES")
        trackJson.put("module_name", "Recommand Banner")
        trackJson.put("element_name", "Promotion Image Click")
        // event_info is stored as a serialized JSON string, not as a nested object.
        trackJson.put("event_info", analyticInfo.toString())
        trackJson.put("position_id", "$adapterPosition")
        TrackApi.getInstance(TRACK_APP_ID).track(trackData.typeId, trackData.eventId, trackJson)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    fun setDatas(datas: List<CategoryBannerListResponse>) {
        setList(datas)
    }

    companion object {
        // app id at the tracking service
        private const val TRACK_APP_ID = 0L
    }
}
