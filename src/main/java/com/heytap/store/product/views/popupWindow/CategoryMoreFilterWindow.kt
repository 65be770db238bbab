/*
 * Presents a full-screen popup where the user picks category filters and a sort option, and
 * reports the chosen requests through filterCallback. The constructor inflates the binding, hands
 * filterGroups to the view model and wires two non-scrolling lists. One adapter holds the category
 * filter requests; the other reports sort picks back into the view model. Confirm merges the view
 * model's sort request with the category adapter's requests, while reset clears both adapters and
 * reports what the category adapter still holds. Both buttons record a click event, and show
 * applies orientation-dependent padding before dropping the window below an anchor.
 */
package com.heytap.store.product.views.popupWindow

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.base.widget.R
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.databinding.CategoryPopwindowMoreFilterBinding
import com.heytap.store.product.http.request.ProductFilterRequest
import com.heytap.store.product.http.response.category.CategoryFilterGroupResponse
import com.heytap.store.product.viewmodels.category.CategoryMoreFilterWindowVModel
import com.heytap.store.product.views.adapters.CategoryMoreFilterAdapter
import com.heytap.store.product.views.adapters.CategoryMoreSortFilterAdapter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject
import top.defaults.drawabletoolbox.DrawableBuilder

class CategoryMoreFilterWindow(
    val mContext: Context,
    val filterGroups: ArrayList<CategoryFilterGroupResponse>?,
    private val filterCallback: (ArrayList<ProductFilterRequest>) -> Unit
) : PopupWindow(mContext) {

    private val categoryFilterAdapter = CategoryMoreFilterAdapter()
    private val categoryMoreSortFilterAdapter = CategoryMoreSortFilterAdapter()
    val viewModel = CategoryMoreFilterWindowVModel()
    val binding: CategoryPopwindowMoreFilterBinding

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * A getter, so each read builds a new drawable: a black fill with rounded corners and a ripple
     * of the same black.
     */
    private val confirmBgDrawable: Drawable
        get() = DrawableBuilder()
            .solidColor(ResourcesHelper.getAppColor(R.color.color_000000))
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(com.heytap.store.businessbase.R.dimen.dp_50))
            .ripple()
            .rippleColor(ResourcesHelper.getAppColor(R.color.color_000000))
            .build()

    /**
     * Also rebuilt on every read: a 1dp outline with the same corner radius and its own ripple
     * color, without a solid fill.
     */
    private val resetBgDrawable: Drawable
        get() = DrawableBuilder()
                .strokeColor(ResourcesHelper.getAppColor(R.color.color_111111))
                .strokeWidth(ResourcesHelper.getAppDimensionPixelOffset(com.heytap.store.businessbase.R.dimen.dp_1))
                .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(com.heytap.store.businessbase.R.dimen.dp_50))
                .ripple()
                .rippleColor(ResourcesHelper.getAppColor(R.color.color_flexible_kv_bottom_outlined_button_ripple_color))
                .build()

    /**
     * The button name is nested in event_info, which is stored as a JSON string rather than as a
     * nested object.
     */
    private fun logClickExpose(elementName: String, buttonName: String) {
            val analytics = NearxAnalytics.APP_CLICK
            val properties = JSONObject()
            val eventInfo = JSONObject()
            eventInfo.put("button_name", buttonName)
            properties.put(analytics.typeId, analytics.eventId)
            properties.put("page_name", "CATEGORIES")
            properties.put("element_name", elementName)
            properties.put("event_info", eventInfo.toString())
            TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, properties)
        }

    /**
     * When appService is null, start_source is null, and org.json's put then leaves that key out
     * of the properties.
     */
    private fun logPageExpose() {
            val analytics = NearxAnalytics.CATEGORY_EXPOSE
            val properties = JSONObject()
            properties.put(analytics.typeId, analytics.eventId)
            properties.put("exposure_type", "PAGE")
            properties.put("page_name", "FILTER")
            properties.put("pre_page_url", "splash")
            properties.put("start_source", appService?.startSource)
            TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, properties)
        }


    /**
     * Order matters: the binding must exist before setPopupWindow uses its root as content and
     * before the lists are bound. The page exposure is logged once per window built, not once per
     * show.
     */
    init {
        binding = CategoryPopwindowMoreFilterBinding.inflate(LayoutInflater.from(mContext))
        binding.data = viewModel
        setPopupWindow()
        setCategoryFilterWindow()
        logPageExpose()
    }

    private fun setCategoryFilterWindow() {
        // The view model must receive the groups first, because the next lines read filterList and
        // sortFilterOptions from it.
        viewModel.setData(filterGroups)
        // Vertical scrolling is turned off for this list; the sort list below does the same.
        val filterManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        categoryFilterAdapter.setDatas(viewModel.filterList)
        binding.includeRecycler.layoutManager = filterManager
        binding.includeRecycler.adapter = categoryFilterAdapter

        categoryMoreSortFilterAdapter.setDatas(viewModel.sortFilterOptions)
        val sortFilterLayoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.includeSortOption.layoutManager = sortFilterLayoutManager
        binding.includeSortOption.adapter = categoryMoreSortFilterAdapter
        // Without this hook, sort picks would never reach viewModel.sortFilterRequest, and confirm
        // would send no sort.
        sortFilterRequestCallback()


        binding.tvReset.background = resetBgDrawable
        binding.tvReset.text = appService?.localString?.filterCancel
        binding.tvConfirm.background = confirmBgDrawable
        binding.tvConfirm.text = appService?.localString?.confirm
        binding.tvConfirm.setOnClickListener {
            // For example, one sort request plus two category filters gives a list of three, with
            // the sort first.
            val requests = ArrayList(viewModel.sortFilterRequest).apply { addAll(categoryFilterAdapter.filterRequest) }
            // The list passed is a new one, so the view model keeps only the sort request and a
            // later confirm does not append the filters a second time.
            filterCallback.invoke(requests)
            dismiss()
            logClickExpose("Filter Confirm Button",binding.tvConfirm.text.toString())
        }
        binding.tvReset.setOnClickListener {
            // After both adapters are cleared, the view model's list is refilled with only the
            // category adapter's requests, so any sort request is dropped. The callback gets the
            // view model's own list, and the window stays open.
            categoryFilterAdapter.removeFilter()
            categoryMoreSortFilterAdapter.removeFilter()
            viewModel.sortFilterRequest.clear()
            viewModel.sortFilterRequest.addAll(categoryFilterAdapter.filterRequest)
            filterCallback.invoke(viewModel.sortFilterRequest)
            logClickExpose("Filter Reset Button",binding.tvReset.text.toString())
        }
        binding.close.setOnClickListener { dismiss() }

    }


    /**
     * 横屏且非折叠屏、非平板时，左侧留出状态栏高度
     */
    private fun setPaddingRight(screenOrientationCode: Int?) {
        // Any value that is not landscape, null included, gets 16dp of padding on both sides.
        if (screenOrientationCode != Configuration.ORIENTATION_LANDSCAPE) {
            binding.root.setPadding(
                ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.product.R.dimen.dp_16),
                0,
                ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.product.R.dimen.dp_16),
                0
            )
            return
        }
        // In landscape on a fold device or pad, the padding set earlier is left unchanged.
        if (!SplitUtils.isFoldDevice && !SplitUtils.isPad) {
            binding.root.setPadding(
                BarUtils.getStatusBarHeight(),
                0,
                ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.product.R.dimen.dp_16),
                0
            )
        }
    }

    private fun setPopupWindow() {
        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        // An empty ColorDrawable gives a transparent background. Together with focusable and
        // outside-touchable, this lets the window take focus and respond to outside touches.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true

        animationStyle = com.heytap.store.product.R.style.Animation_Window_Bottom
    }

    private fun sortFilterRequestCallback() {
        // Sort picks go straight to the view model rather than to a list held by the adapter, so
        // confirm reads them from viewModel.sortFilterRequest.
        categoryMoreSortFilterAdapter.selectCallback = {
            //单独处理排序
            viewModel.setSortFilterRequest(it)
        }
    }

    /**
     * Padding is applied on every call, even while the window is already showing. A null anchor
     * only skips showing the window.
     */
    fun show(view: View?, orientation: Int?) {
        setPaddingRight(orientation)
        if (!isShowing) {
            if (view == null) {
                return
            }
            showAsDropDown(view, 0, 0, Gravity.BOTTOM)

        }
    }

}
