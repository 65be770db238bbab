/*
 * Shows horizontal operation banners from view modules that are already built. The binding is
 * created per holder in onItemViewHolderCreated and fetched again in convert. Each bind installs a
 * callback on the module: it logs the click and then opens either a reservation dialog or the
 * module's generic action. initView sizes the image to the media's aspect ratio and styles the
 * button. Exposure is logged when a row attaches, using mDatas. The item count comes from the base
 * adapter's list.
 */
package com.heytap.store.home.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemHorizontalOperateItemBinding
import com.heytap.store.home.helper.ButtonBgDrawable
import com.heytap.store.home.helper.NotifyMeDialogHelper
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HorizontalOperateAdapter() :
    BaseQuickAdapter<HomeHorizontalOperateVModule, BaseViewHolder>(R.layout.home_item_horizontal_operate_item) {

    /**
     * Used only for the exposure lookup; getItemCount is not overridden here.
     */
    private var mDatas: ArrayList<HomeHorizontalOperateVModule>? = arrayListOf()

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * One helper is shared by every row.
     */
    private var notifyMeDialogHelper: NotifyMeDialogHelper = NotifyMeDialogHelper()

    override fun convert(holder: BaseViewHolder, item: HomeHorizontalOperateVModule) {
        val binding: HomeItemHorizontalOperateItemBinding? =
            DataBindingUtil.getBinding(holder.itemView)
        // The tap logic lives on the view module rather than in a view listener. It is reassigned
        // on every bind, capturing this adapter's context.
        item.callback = {
            logHomeClick(item)
            //判断预约id
            if (item.action?.params != null && item.action?.params?.get("reservationId")
                    ?.toString()?.isNotEmpty() == true
            ) {
                item.action?.let {
                    notifyMeDialogHelper.showNotifyMeDialog(context, it)
                }
            } else {
                ActionResponse.createActionCallback(item.action, context).invoke()
            }
        }
        // Runs before data is assigned, so the layout params and button style are set before the
        // binding applies.
        initView(binding, item)
        binding?.data = item
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // An adapterPosition of -1 or one beyond the list yields no item.
        logHomeModExpose(mDatas?.getOrNull(holder.adapterPosition))
    }

    private fun initView(
        binding: HomeItemHorizontalOperateItemBinding?,
        module: HomeHorizontalOperateVModule
    ) {
        // If either dimension is blank, the early return also skips the button styling below.
        if (module.mediaWidth.isNullOrBlank() || module.mediaHeight.isNullOrBlank()) return
        //处理宽高比例
        val params = binding?.ivImage?.layoutParams as? ConstraintLayout.LayoutParams
        // For example, a width of "750" and a height of "300" give the ratio "750:300".
        params?.dimensionRatio = module.mediaWidth + ":" + module.mediaHeight
        //处理按钮显示
        binding?.btnAction?.apply {
            val buttonBgDrawable = ButtonBgDrawable()
            buttonBgDrawable.setButtonStyle(
                this,
                module.colorModeType,
                module.action?.buttonStyle
            )
        }
    }

    private fun logHomeClick(item: HomeHorizontalOperateVModule?) {
        val homeClickEvent = NearxAnalytics.HOME_CLICK
        val nowTime = System.currentTimeMillis()
        // If the item is null, the fallback is the current time, so exposure_time is about 0.
        val exposeTime = nowTime - (item?.pageStartMills ?: System.currentTimeMillis())
        val json = JSONObject()
        json.put(homeClickEvent.typeId, homeClickEvent.eventId)
        json.put("page_id", "HOME")
        json.put("mod_name", "BANNER_OPERATION_MOUDLE")
        json.put("mod_url", item?.action?.url ?: "")
        json.put("mod_res", item?.media?.mediaUrl ?: "")
        json.put("pre_page_url", "splash")
        json.put("exposure_time", exposeTime)
        json.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L)
            .track(homeClickEvent.typeId, homeClickEvent.eventId, json)
    }

    /**
     * Unlike the tag adapter, a null item still sends this event, with an empty mod_url and
     * mod_res. No mod_pos is sent.
     */
    private fun logHomeModExpose(item: HomeHorizontalOperateVModule?) {
        val homeExposeEvent = NearxAnalytics.HOME_EXPOSE
        val nowTime = System.currentTimeMillis()
        val exposeTime = nowTime - (item?.pageStartMills ?: System.currentTimeMillis())
        val json = JSONObject()
        json.put(homeExposeEvent.typeId, homeExposeEvent.eventId)
        json.put("exposure_type", "MOD")
        json.put("mod_name", "BANNER_OPERATION_MOUDLE")
        json.put("mod_url", item?.action?.url ?: "")
        json.put("mod_res", item?.media?.mediaUrl ?: "")
        json.put("pre_page_url", "splash")
        json.put("pre_mod_name", "bottom_button")
        json.put("exposure_time", exposeTime)
        json.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L)
            .track(homeExposeEvent.typeId, homeExposeEvent.eventId, json)
    }

    /**
     * Creates the binding that DataBindingUtil.getBinding returns in convert. Without this call,
     * that lookup gives null and convert binds nothing.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding?>(viewHolder.itemView)
    }

    /**
     * Sets both lists, so the exposure lookup and the displayed rows agree.
     */
    fun setDatas(list: ArrayList<HomeHorizontalOperateVModule>?) {
        this.mDatas = list
        this.setList(list)
    }

}
