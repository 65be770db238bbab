/*
 * Binds a sliding notice module to its view and reports an exposure each time the item is attached
 * to the window. Unlike the other providers, it extends BaseItemProvider directly, so it creates
 * the data binding itself in onViewHolderCreated and fetches it again in convert. The exposure
 * goes only to TrackApi, with no AppService onEvent call.
 */
package com.heytap.store.home.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.slideNotice.SlideNoticeModule
import com.heytap.store.home.databinding.SlideNoticeLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeSlideNoticeModuleProvider : BaseItemProvider<DataVModule>() {
    override val itemViewType: Int get() = ModuleType.NOTICE_MODULE.ordinal
    override val layoutId: Int get() = R.layout.slide_notice_layout
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService( AppService::class.java)
    }

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        // Returns the binding created in onViewHolderCreated; if no binding is attached to this
        // view, it is null and the notice view is left unset.
        val const = DataBindingUtil.getBinding<SlideNoticeLayoutBinding>(helper.itemView)
        val module = item.data as SlideNoticeModule
        const?.slideNotice?.setData(module)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This has to run before convert so that getBinding can find a binding on itemView.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = getAdapter()?.getItemOrNull(holder.adapterPosition)
        val data = item?.data
        // A missing item (position -1) or a payload of another type logs nothing.
        logHomeExpose(data as? SlideNoticeModule ?: return)
    }

    private fun logHomeExpose(module: SlideNoticeModule?) {
        // A null module sends nothing.
        module?.let {
            val data = NearxAnalytics.HOME_EXPOSE
            val eventObject = JSONObject()
            eventObject.put(data.typeId, data.eventId)
            eventObject.put("exposure_type", "MOD")
            eventObject.put("mod_name", "NOTICE_MOUDLE")
            eventObject.put("mod_url", it.action?.url ?: "")
            // A null action URL or null content is sent as an empty string.
            eventObject.put("mod_cont", it.content.get() ?: "")
            eventObject.put("pre_mod_name", "bottom_button")
            eventObject.put("pre_page_url", "splash")


            eventObject.put(
                "start_source",
                appService?.getStartSource()
            )
            TrackApi.getInstance(20330L).track(data.typeId, data.eventId, eventObject)
        }
    }

}
