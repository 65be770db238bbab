/*
 * Shows device entries as pages of a banner carousel, each with a device card, an action button
 * styled by bind status and an optional trade-in strip. onCreateHolder inflates the data-binding
 * layout, and onBindView fills a fresh DeviceBannerItemEntity from the DevicesResponse and wires
 * the click handlers. A button click asks the lazily resolved UserService whether the user is
 * logged in. Then, on the UI thread, it either runs the device action with deviceModel appended to
 * its URIs and logs a click event, or starts login. setList replaces the pages and redraws them
 * all.
 */
package com.heytap.usercenter.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.data.DevicesResponse
import com.heytap.usercenter.data.TradeInAndBindDeviceModuleResponse
import com.heytap.usercenter.data.enetity.DeviceBannerItemEntity
import com.heytap.usercenter.databinding.ItemDeviceBannerContentAccountBinding
import com.oplus.nearx.track.TrackApi
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList
import org.json.JSONObject

/**
 * The base BannerAdapter gets null as its initial data, so pages exist only after setList supplies
 * the list.
 */
class TradeInAndBindDeviceAdapter(val context: Context, val module: TradeInAndBindDeviceModuleResponse) :
    BannerAdapter<DevicesResponse, TradeInAndBindDeviceAdapter.BannerViewHolder>(null) {

    override fun onBindView(holder: BannerViewHolder, devicesResponse: DevicesResponse?, position: Int, size: Int) {
        // The binding is read from the inflated root, and every use below is a safe call, so a
        // view with no binding just gets no data or listeners.
        val binding: ItemDeviceBannerContentAccountBinding? = DataBindingUtil.getBinding(holder.itemView)
        val data = DeviceBannerItemEntity().apply {
            // With a null response the entity keeps its defaults, and the button styling is left
            // as the recycled view had it.
            if (devicesResponse != null) {
                deviceName.set(devicesResponse.deviceName)
                deviceDesc.set(devicesResponse.deviceDesc)
                deviceImage.set(devicesResponse.deviceImage)
                tradeInMainTitle.set(devicesResponse.tradeInMainTitle)
                tradeInDiscountDesc.set(devicesResponse.tradeInDiscountDesc)
                tradeInBonusDesc.set(devicesResponse.tradeInBonusDesc)
                buttonText.set(devicesResponse.deviceAction?.text)
                // A bound device gets the outlined button with black text and never shows its
                // description. An unbound one gets a filled button with white text and shows the
                // description only if it is non-empty.
                if (devicesResponse.bindStatus) {
                    binding?.butDevice?.setBackgroundResource(R.drawable.bg_black_radius_stroke)
                    binding?.butDevice?.setTextColor(context.getColor(R.color.color_000000))
                    deviceDescVisibility.set(View.GONE)
                } else {
                    binding?.butDevice?.setBackgroundResource(R.drawable.bg_black_radius)
                    binding?.butDevice?.setTextColor(context.getColor(R.color.color_ffffff))
                    if (devicesResponse.deviceDesc.isNullOrEmpty()) {
                        deviceDescVisibility.set(View.GONE)
                    } else {
                        deviceDescVisibility.set(View.VISIBLE)
                    }
                }
                // Both flags must be true: a device that supports trade-in still hides the strip
                // when the module turns trade-in off.
                if (devicesResponse.supportTradeIn && module.showTradeIn) {
                    tradeInVisibility.set(View.VISIBLE)
                } else {
                    tradeInVisibility.set(View.GONE)
                }
            }
        }
        binding?.butDevice?.setOnClickListener {
            // If the router returned no UserService, the click does nothing.
            userService?.let {
                it.isLoginAsync { isLogin ->
                    runOnUiThread {
                        if (isLogin) {
                            //拉起绑定服务
                            devicesResponse?.deviceAction?.apply {
                                if (this.appUri?.isNotEmpty() == true && devicesResponse.deviceModel?.isNotEmpty() == true) {
                                    val uri = Uri.parse(this.appUri)
                                    val builder = uri.buildUpon()
                                    builder.appendQueryParameter(
                                        "deviceModel",
                                        devicesResponse.deviceModel
                                    )
                                    // The rebuilt URI is written back into deviceAction, so the
                                    // callback created below reads the version that includes
                                    // deviceModel.
                                    this.appUri = builder.toString()
                                }
                                if (this.uri?.isNotEmpty() == true && devicesResponse.deviceModel?.isNotEmpty() == true) {
                                    val uri = Uri.parse(this.uri)
                                    val builder = uri.buildUpon()
                                    builder.appendQueryParameter(
                                        "deviceModel",
                                        devicesResponse.deviceModel
                                    )
                                    this.uri = builder.toString()
                                }
                            }
                            ActionResponse.createActionCallback(
                                devicesResponse?.deviceAction, context
                            ).invoke()

                            // The event records the button text and whether the device was bound
                            // at the time of the click.
                            logClick(devicesResponse?.deviceAction?.text, devicesResponse?.bindStatus)
                        } else {
                            // A logged-out user is sent to login, tagged with the account screen
                            // and the device-bind source. The action does not run on this click.
                            it.login(
                                context,
                                "ACCOUNT",
                                LoginSourceFrom.DEVICE_BIND.type
                            )
                        }
                    }
                }

            }
        }

        //以旧换新
        binding?.llTradeIn?.setOnClickListener {
            // The trade-in strip always uses the module-level action, so every page opens the same
            // trade-in target.
            ActionResponse.createActionCallback(
                module.tradeInAction, context
            ).invoke()
        }
        // executePendingBindings applies the new entity at once, so a recycled page does not
        // briefly show the previous device.
        binding?.data = data
        binding?.executePendingBindings()
    }

    /**
     * 点击埋点
     */
    private fun logClick(buttonName: String?, bindStatus: Boolean?) {
        NearxAnalytics.APP_CLICK.let {
            val jsonObject = JSONObject().apply {
                // The event's type id is the key and its event id is the value, followed by the
                // screen and module fields.
                this.put(it.typeId, it.eventId)
                this.put("current_screen", "ACCOUNT")
                this.put("page_name", "ACCOUNT")
                this.put("module_name", module.moduleId)
                this.put("button_name", buttonName)
                // A null bindStatus is reported as "Off", the same as false.
                this.put("status", if (bindStatus == true) "On" else "Off")
            }
            TrackApi.getInstance(20330L).track(it.typeId, it.eventId, jsonObject)
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the holder view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            DataBindingUtil.inflate<ItemDeviceBannerContentAccountBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_device_banner_content_account,
                parent,
                false
            ).root
        )
    }


    /**
     * The service is looked up on first access, which is the first button click, and then kept for
     * this adapter.
     */
    val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<DevicesResponse>) {
        // setDatas swaps in the whole list, and the full notify redraws every page because no
        // per-item changes are computed.
        setDatas(list)
        notifyDataSetChanged()
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
