/*
 * Shows a bottom popup that lets the user confirm or cancel a region choice for one store view
 * code. The companion entry builds the window and starts a two-second timer; when it finishes, the
 * window is shown at the bottom of the given view. Confirm hands control back through
 * confirmCallback. Cancel looks up the country that matches storeViewCode and applies it, then
 * refreshes the access token, domain whitelist and local strings in turn. After that it
 * reinitializes the store and broadcasts a home update event. The view model holds the checkbox
 * state, which decides how the cancel button is styled.
 */
package com.heytap.store.util.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.heytap.store.R
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.databinding.ChooseRegionPopupwindowBinding
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.UrlHelper
import com.heytap.store.util.resoure.LocalStringUtil
import com.heytap.store.viewmodel.ChooseRegionVModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ChooseRegionPopupWindow(
    val mContext: Context,
    val storeViewCode: String,
    val confirmCallback: () -> Unit
) : PopupWindow(mContext) {
    val binding: ChooseRegionPopupwindowBinding =
        ChooseRegionPopupwindowBinding.inflate(LayoutInflater.from(mContext))
    private val chooseRegionVModel: ChooseRegionVModel = ChooseRegionVModel(mContext, storeViewCode)

    companion object {
        fun showChooseRegionPopupWindow(
            context: Context,
            view: View,
            storeViewCode: String,
            confirmCallback: () -> Unit
        ) {
            // Errors from building the window or starting the timer are only printed, so a failure
            // here just means no popup appears.
            try {
                ChooseRegionPopupWindow(context, storeViewCode, confirmCallback).startDialogTimer(
                    view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * binding and chooseRegionVModel are declared above this block, so both exist when it binds
     * and wires them.
     */
    init {
        binding.data = chooseRegionVModel
        setPopupWindow()
        setCategoryFilterWindow()
    }

    private fun setCategoryFilterWindow() {
        binding.confirmButton.setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            // regionData works asynchronously, so the window is dismissed before the country is
            // applied.
            regionData()
            dismiss()
        }

        binding.ivCheck.setOnClickListener {
            // Toggles the check, copies it into the observable clickable flag, then restyles the
            // cancel button to match.
            chooseRegionVModel.isSelected = !chooseRegionVModel.isSelected
            chooseRegionVModel.clickable.set(chooseRegionVModel.isSelected)
            setconfirmButtonBg()
        }

        // This is applied once at setup so the cancel button first looks the way the view model's
        // starting selection requires.
        setconfirmButtonBg()

    }

    /**
     * 设置cancelButton背景
     * */
    private fun setconfirmButtonBg() {
        // Styles the cancel button: the normal background and text colour when checked, the
        // disabled ones otherwise.
        if (chooseRegionVModel.isSelected) {
            binding.cancelButton.setBackgroundResource(R.drawable.bg_cancel_button)
            binding.cancelButton.setTextColor(ResourcesUtils.getColor(R.color.color_000000))
        } else {
            binding.cancelButton.setBackgroundResource(R.drawable.bg_cancel_button_disabled)
            binding.cancelButton.setTextColor(ResourcesUtils.getColor(R.color.color_4D000000))
        }
    }

    /**
     * 设置弹窗
     * */
    private fun setPopupWindow() {

        contentView = binding.root
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Touches outside the window are not treated as a reason to dismiss it.
        isOutsideTouchable = false

        setBackgroundDrawable(ColorDrawable(0x00000000))

        animationStyle = R.style.Animation_Window_Bottom
        // 处理隐私链接可点击
        binding.tvPrivacy.movementMethod = LinkMovementMethod()

    }

    /**
     * 创建计时 器
     * */
    private fun createTimer(attachView: View): CountDownTimer {
        // onFinish fires after 2000 ms and the 500 ms ticks do nothing, so the only effect is a
        // delayed show.
        return object : CountDownTimer(2000, 500) {
            override fun onFinish() {
                show(attachView)
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
    }

    /**
     * 开始2s倒计时
     * */
    fun startDialogTimer(view: View) {
        createTimer(view).start()
    }

    fun show(view: View) {
        try {
            // Dismissing first means a repeated call shows the window again, anchored to the view
            // passed this time.
            if (isShowing) {
                dismiss()
            }
            showAtLocation(view, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 依次刷新token、白名单域名和本地文案
     * */
    private fun getData() {
        // Each flatMap step starts only after the previous one emits, so the token, whitelist and
        // strings load in that order. doFinally runs updateRegionData whether the chain succeeds
        // or fails.
        AccessTokenHelper.get().getAccessTokenFromApi()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
            }
            .flatMap {
                UrlHelper.get().obsWhiteListDomains()
            }
            .flatMap {
                LocalStringUtil.get().obsLoadString()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                updateRegionData()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
    }

    private fun updateRegionData() {
        // 租户配置初始化 租户数据初始化
        RegionHelper.get().switchCountryStoreInitializer()
        // Subscribers to this event name receive a bare Any() with no data, after the country
        // store initializer has run.
        RxBus.get().sendEvent("rx_event_store_home_update", Any())
    }

    private fun regionData() {
        RegionHelper.get()
            .getRegionsAsync { regions ->
                regions?.let {
                    for (countryResponse in it) {
                        // Every country with a matching storeViewCode is applied; a null list or
                        // no match leaves the store setting unchanged.
                        if (countryResponse.storeViewCode == storeViewCode) {
                            applyCountryStore(countryResponse)
                        }
                    }
                }
            }
    }

    private fun applyCountryStore(country: CountryResponse) {
        //切换国家彈窗
        RegionHelper.get().dialogApplyCountryStoreSetting(mContext, country)
        // The refresh chain starts as soon as dialogApplyCountryStoreSetting returns.
        getData()
    }
}
