/*
 * Shows one card per category series, each with a nested grid of products. onItemViewHolderCreated
 * builds that grid once per holder: two columns, or three on a pad. convert then only swaps the
 * nested adapter's list on every bind, so it depends on that set-up having happened first. Tapping
 * the card runs the first module's action, and its URLs are preloaded in the background. When that
 * action requires login, the preload waits for the user to be logged in. setData replaces the list
 * and then adds a footer line if there is any data.
 */
package com.heytap.store.product.views.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.bean.ActionResponse.Companion.createActionCallback
import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategorySeriesProductItemBinding
import com.heytap.store.product.http.response.ModulesResponse
import com.heytap.store.product.http.response.category.CategoryResponseBean
import com.heytap.store.product.viewmodels.category.CategorySeriesVModel
import com.heytap.store.product.viewmodels.category.ItemProductModel
import com.heytap.user.UserService

class CategorySeriesProductAdapter :
    AsyncBaseQuickAdapter<CategoryResponseBean>(R.layout.category_series_product_item) {

    /**
     * Looked up through the router on first use and possibly null. Every caller uses safe calls,
     * so a missing service silently skips opening pages, the accessibility hint and the footer
     * text.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun initRecyclerView(recyclerView: RecyclerView?) {
        val spanCount: Int =
            if (SplitUtils.isPad) 3 else 2
        val flexLayoutManager: LinearLayoutManager = GridWrapperLayoutManager(context, spanCount)
        flexLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = flexLayoutManager
        val productAdapter = AsyncCategoryProductAdapter()
        // A tapped product opens its detail URL in the common web page, or an empty URL if none is
        // set, and then logs its own click.
        productAdapter.itemClickCallBack = { adapter, position ->
            val data = adapter.data[position] as ItemProductModel
            appService?.startCommonWebActivity(context, data.productDetailUrl.get() ?: "")
            data.logClickExpose()
        }
        recyclerView?.adapter = productAdapter
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: CategoryResponseBean
    ) {
        val binding = viewDataBinding as? CategorySeriesProductItemBinding
        // Relies on onItemViewHolderCreated having already put an AsyncCategoryProductAdapter on
        // this holder's list.
        val allSortProductData = CategorySeriesVModel(item)
        (binding?.recyclerViewList?.adapter as AsyncCategoryProductAdapter).setList(allSortProductData.products)

        binding?.flMain?.setOnClickListener {
            // With no modules, a null action is passed to the callback factory.
            createActionCallback(item.modules?.getOrNull(0)?.action, context).invoke()
        }
        // Adds a spoken hint from the local strings to the card, telling that a tap opens another
        // page.
        binding?.flMain?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            // hintText exists only from Android O; on older devices the hint is skipped.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = appService?.getLocalString()?.nextPage
                }
            }
        }
        binding?.setData(allSortProductData)
        binding?.executePendingBindings()
        // Runs off the main thread, so the login check and the preload do not delay binding.
        doAsync {
            // Preloads only after the async check reports the user is logged in. A logged-out user
            // gets no preload for actions that need login.
            if (item.modules?.getOrNull(0)?.action?.checkLogin == true) {
                HTAliasRouter.getInstance().getService(UserService::class.java)?.isLoginAsync {
                    if (it) {
                        preloadItemUrls(item.modules)
                    }
                }
            } else {
                // Null modules skip the preload entirely.
                item.modules?.let { preloadItemUrls(it) }
            }
        }
    }

    /**
     *WebView预加载
     */
    private fun preloadItemUrls(modules: ArrayList<ModulesResponse>) {
        // Only the first module's action is preloaded. An empty list sends two empty strings.
        val module = modules.getOrNull(0)
        val uri = module?.action?.uri ?: ""
        val appUri = module?.action?.appUri ?: ""
        WebViewManager.preloadUrls(arrayListOf(uri, appUri))
    }

    /**
     * 设置footer
     */
    private fun setFooterView() {
        // Any failure while inflating or attaching the footer is printed and swallowed, so setData
        // still completes.
        try {
            val footerView = LayoutInflater.from(context)
                    .inflate(R.layout.footer_view_layout, null)
            val foot = footerView.findViewById<AppCompatTextView>(R.id.content)
            foot.text = appService?.localStringUtilGeneral?.bottomLine ?: ""
            // 如果有数据才设置footerView
            if (data.size > 0) {
                // This is the base adapter's overload that takes a View, not this no-argument
                // method.
                setFooterView(footerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getBinding returns null when the view has no binding, and then initRecyclerView configures
     * nothing.
     */
    override fun onItemViewHolderCreated(itemView: View, viewType: Int) {
        super.onItemViewHolderCreated(itemView, viewType)
        val binding = DataBindingUtil.getBinding<CategorySeriesProductItemBinding>(itemView)
        initRecyclerView(binding?.recyclerViewList)
    }

    fun setData(data: List<CategoryResponseBean>) {
        // The list must be set first, because the footer check reads data.size.
        setList(data)
        setFooterView()
    }
}
