/*
 * Renders the all-orders row of the account list. On the first convert after a view holder is
 * created, it builds an ItemAllOrdersVModel from the row's menu, starts its order observation,
 * attaches an OderAdapter to the inner recycler and wires the view model's callback to refill that
 * adapter. The isShow flag makes that setup run once; onViewHolderCreated clears it, so a freshly
 * created holder is set up again. Every attach to the window sends a page-exposure tracking event.
 */
package com.heytap.usercenter.adpter

import android.animation.LayoutTransition
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.R
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.databinding.ItemAllOrdersBinding
import com.heytap.usercenter.viewmodel.ItemAllOrdersVModel
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class AllOrdersProvider : BaseItemProvider<AccountListEntity>() {
    var itemAllOrdersVModel: ItemAllOrdersVModel? = null

    /**
     * Must equal what AccountDynamicViewAdapter.getItemType returns for "ALL_ORDERS_MODULE", or
     * rows of that module never reach this provider.
     */
    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.ALL_ORDERS_MODULE.ordinal
    }

    /**
     * Shared by all holders of this provider, not kept per holder, so later convert calls for
     * rebound rows skip setup entirely.
     */
    private var isShow = false

    override val layoutId: Int = R.layout.item_all_orders

    val appService by lazy { HTAliasRouter.getInstance().getService<AppService>(AppService::class.java) }



    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {
        val binding = DataBindingUtil.getBinding<ItemAllOrdersBinding>(helper.itemView)
        AccountMenuItemThemeHelper.applyAllOrdersItemTheme(context, binding)
        // When item.menu is null, isShow still becomes true, so no view model is built until a new
        // view holder is created.
        if (!isShow) {
            initLayoutChangeAnim(binding)
            item.menu?.let { nor ->
                itemAllOrdersVModel = createAllOrderVModel(nor)
                itemAllOrdersVModel?.observerOrderInfo()
                binding?.orderRecycler?.layoutManager =
                    LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapter = OderAdapter()
                binding?.orderRecycler?.adapter = adapter
                // Each callback from the view model replaces the inner adapter's data, so order
                // updates reach the list without another convert.
                itemAllOrdersVModel?.callback = { vModel ->
                    adapter.setDatas(vModel)
                }
                binding?.data = itemAllOrdersVModel
            }
            isShow = true
        }
    }

    private fun createAllOrderVModel(nor: ActionResponse): ItemAllOrdersVModel {
        return ItemAllOrdersVModel(context, nor)
    }

    /**
     * Binding here lets DataBindingUtil.getBinding in convert find the binding; without it convert
     * would receive null and skip all binding work.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        isShow = false
        //绑定databinding
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Runs on every attach, so scrolling the row off and back on screen logs another exposure.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        logPageExpose()
    }


    private fun initLayoutChangeAnim(binding: ItemAllOrdersBinding?) {
        val transition = LayoutTransition()
        //添加动画
        val appearingAnim = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        )
        // Disappearing views fade and shrink only vertically, while appearing views also grow
        // horizontally.
        val disappearingAnim = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        )
        transition.setAnimator(LayoutTransition.APPEARING, appearingAnim)
        // The 400 ms duration applies to every transition type of this LayoutTransition, not only
        // the appearing one.
        transition.setDuration(400)
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnim)
        binding?.llRoot?.layoutTransition = transition
    }

    private fun logPageExpose() {
        val event = NearxAnalytics.ACCOUNT_EXPOSE
        val isLogin = appService?.isLogin()
        val params = JSONObject().apply {
            put(event.typeId, event.eventId)
            put("exposure_type", "PAGE")
            put("page_name", "ACCOUNT")
            // If appService is null, isLogin is null and JSONObject.put drops this key rather than
            // writing a value.
            put("mod_cate", isLogin)
            put("pre_page_url", "splash")
            put("start_source", appService?.getStartSource())
        }
        TrackApi.getInstance(20330L)
            .track(event.typeId, event.eventId, params)
    }
}
