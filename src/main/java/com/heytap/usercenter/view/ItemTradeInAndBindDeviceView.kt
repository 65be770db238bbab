/*
 * Shows an account-page card that pages through the user's devices, or one trade-in placeholder,
 * in a gallery-style banner. setData is the entry point. It stores the module and fills the
 * observable title and link text that the data-bound layout reads. It then sets up the banner in
 * initBanner and fills it in setAdapterList, which must run second because it uses the adapter
 * initBanner creates. The banner's drag state is broadcast over RxBus, and actionClick checks
 * login asynchronously, then either runs the module action and logs the click or starts login.
 */
package com.heytap.usercenter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.adpter.TradeInAndBindDeviceAdapter
import com.heytap.usercenter.data.DevicesResponse
import com.heytap.usercenter.data.TradeInAndBindDeviceModuleResponse
import com.heytap.usercenter.databinding.ItemTradeInAndBindDeviceAccountBinding
import com.oplus.nearx.track.TrackApi
import com.youth.banner.Banner
import java.util.ArrayList
import org.json.JSONObject

@SuppressLint("CheckResult")
class ItemTradeInAndBindDeviceView : ConstraintLayout {

    /**
     * Inflated layout; its data variable is this view, so the layout binds directly to the
     * observable fields below.
     */
    val binding: ItemTradeInAndBindDeviceAccountBinding
    val mainTitle = ObservableField<String>()
    val moreText = ObservableField<String>()
    /**
     * Status bar height, read once when the view is created.
     */
    val paddingTop = ObservableInt(BarUtils.getStatusBarHeight())
    val userService: UserService? by lazy {
        HTAliasRouter
                .getInstance().getService(UserService::class.java)
    }
    /**
     * Last module passed to setData; actionClick and logClick read its action and devices from
     * here.
     */
    var module: TradeInAndBindDeviceModuleResponse? = null
    var bannerAdapter: TradeInAndBindDeviceAdapter? = null
    /**
     * Entries shown in the banner; cleared and refilled on every setAdapterList call, then
     * reordered in place by sortDevice.
     */
    var deviceList: ArrayList<DevicesResponse> = ArrayList()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_trade_in_and_bind_device_account,
            this,
            true
        )
        binding.data = this

        // Default size: the parent's full width and the content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initBanner(data: TradeInAndBindDeviceModuleResponse) {
        // A new adapter is built on each call, but it is attached only if the banner has none yet.
        bannerAdapter = TradeInAndBindDeviceAdapter(context, data)
        @Suppress("UNCHECKED_CAST")
        val banner = binding.bannerDevice as Banner<DevicesResponse, TradeInAndBindDeviceAdapter>
        // Any exception here is printed and swallowed, so the setup steps after the failing one
        // are skipped and setData still carries on.
        try {
            if (banner.adapter == null) {
                banner.setAdapter(bannerAdapter)
            }
            banner.setClipChildren(false)
            banner.setClipToPadding(false)
            banner.setIntercept(true)
            banner.setUserInputEnabled(true)
            banner.setTouchSlop(0)
            banner.setBannerGalleryEffect(8, 8, 1f)
            banner.setIndicator(binding.bannerIndicator, false)

            // Broadcasts touch state: "false" while the user drags a page, "true" for idle or
            // settling, so listeners can react while the banner is being dragged.
            banner.viewPager2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        RxBus.get().sendEvent(
                            eventName = "rx_event_device_banner_touch",
                            eventData = "false"
                        )
                    } else {
                        RxBus.get().sendEvent(
                            eventName = "rx_event_device_banner_touch",
                            eventData = "true"
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logClick() {
        //埋点
        val event = NearxAnalytics.APP_CLICK
        var params = JSONObject()
        params.put(event.typeId, event.eventId)
        params.put("current_screen", "ACCOUNT")
        params.put("page_name", "ACCOUNT")
        params.put("module_name", module?.moduleId)
        params.put("button_name", module?.action?.text)
        // "On" when the module came with a device list, "Off" when only the trade-in placeholder
        // is shown.
        params.put("status", if (module?.devices == null) "Off" else "On")
        TrackApi.getInstance(20330L).track(event.typeId, event.eventId, params)
    }

    private fun setAdapterList(data: TradeInAndBindDeviceModuleResponse) {
       deviceList.clear()
        // With no devices, a single placeholder entry is built from the module's default trade-in
        // texts and image, with the trade-in label shown and the module action as its action.
        if (data.devices == null) {
            val tradeInMain = DevicesResponse(
                null,
                null,
                data.tradeInImage,
                false,
                icon = data.defaultDeviceDesc,
                showTradeInLabel = true,
                tradeInMainTitle = data.defaultTradeInMainTitle,
                tradeInBonusDesc = data.defaultTradeInBonus,
                tradeInDiscountDesc = data.defaultTradeInDiscount,
                deviceAction = data.action,
            )
            val list = ArrayList<DevicesResponse>()
            list.add(tradeInMain)
            deviceList.addAll(list)
        } else {
            deviceList.addAll(data.devices!!)
        }
        // The page indicator appears only when there is more than one page.
        if (deviceList.size > 1) {
            binding.bannerIndicator.visibility = View.VISIBLE
        } else {
            binding.bannerIndicator.visibility = View.GONE
        }
        // bannerAdapter stays null until initBanner has run; without it, the list is not handed
        // over.
        bannerAdapter?.setList(sortDevice(deviceList))
        binding.bannerDevice.adapter.notifyDataSetChanged()
    }

    // Moves devices with an empty trade-in title to the end of the list
    private fun sortDevice(deviceList:ArrayList<DevicesResponse>): ArrayList<DevicesResponse> {
        val size = deviceList.size
        if (size > 1) {
            // Each empty-title entry is moved out by shifting every later entry one slot left and
            // writing it into the last slot; a null title does not count as empty. Example:
            // [A(""), B, C] becomes [B, C, A].
            deviceList.forEachIndexed { index, data ->
                val title = data.tradeInMainTitle
                if (title?.length == 0) {
                    for (i in index until size - 1) {
                        deviceList[i] = deviceList[i + 1]
                    }
                    deviceList[size - 1] = data
                }
            }
        }
        // Returns the same list it was given, reordered in place.
        return deviceList
    }

    fun actionClick() {
        // Login is checked asynchronously; the result is handled on the UI thread because it uses
        // the context and starts UI actions.
        userService?.isLoginAsync {
            runOnUiThread {
                if (it) {
                    // createActionCallback returns a function, which is invoked at once to perform
                    // the module action.
                    ActionResponse.createActionCallback(module?.action, context)()
                    logClick()
                } else {
                    // When not logged in, starts login tagged as coming from device binding
                    // instead of running the action.
                    userService?.login(context, LoginSourceFrom.DEVICE_BIND.type)
                }
            }
        }
    }

    fun setData(data: TradeInAndBindDeviceModuleResponse?) {
        // A null module leaves the current content unchanged.
        if (data == null) {
            return
        }
        module = data
        mainTitle.set(data.title)
        // A module without its own action borrows the first device's action. This writes onto the
        // passed object, so moreText and later clicks use it.
        if (data.action == null && (data.devices?.size ?: 0) > 0) {
            module?.action = data.devices?.get(0)?.deviceAction
        }
        moreText.set(module?.action?.text)
        // Must run before setAdapterList, which relies on the adapter created here.
        initBanner(data)
        setAdapterList(data)
    }

}
