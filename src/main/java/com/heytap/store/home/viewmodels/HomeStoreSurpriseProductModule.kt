/*
 * Turns one homepage module response into bindable state for a time-limited sale block: a
 * countdown, an optional featured banner product and a list of sale products. Setup runs once from
 * the constructor, which copies header fields and then runs the countdown setup before the product
 * setup. The countdown either shows zeros for an ended activity or starts a timer whose ticks
 * rewrite the hour, minute and second fields. Content height and the product list are pushed out
 * through optional callbacks.
 */
package com.heytap.store.home.viewmodels

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.R
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.home.timer.SurpriseCountDownTimer
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.LogUtils

class HomeStoreSurpriseProductModule(private val module: HomepageModuleResponse) : BaseViewModel() {
    /**
     * Time units for the countdown math; SEC_MILLS turns the timer's millisecond value into whole
     * seconds, and ZERO is both the padding digit and the ended-activity display.
     */
    companion object {
        const val HOUR_SEC = 3600
        const val DAY_SEC = 86400
        const val MINUTE_SEC = 60
        const val SEC_MILLS = 1 * 1000
        const val PRODUCT_SPAN_SIZE = 3
        const val ZERO = "0"
    }
    var title = ObservableField<String>()
    var timeTip = ObservableField<String>()
    /**
     * Invoked at the end of initProductVModels with the filled productVModels list.
     */
    var callback: ((ArrayList<StoreProductSaleResponse>) -> Unit)? = null
    var actionCallback: (() -> Unit)? = null
    /**
     * Receives each content height chosen during setup: WRAP_CONTENT first, then 0 when there is
     * nothing to show.
     */
    var updateContentHeightCallback: ((Int) -> Unit)? = null
    private var timer: CountDownTimer? = null
    /**
     * Holds the last value passed to updateContentHeight, so the height can be read after setup as
     * well as through the callback.
     */
    var height = 0
    /**
     * True while at least one full day remains, in which case hour, minute and second hold days,
     * hours and minutes instead.
     */
    val isDayVisible = ObservableBoolean(false)
    val hour = ObservableField<String>()
    val minute = ObservableField<String>()
    val second = ObservableField<String>()
    val productVModels = ArrayList<StoreProductSaleResponse>()

    var pageStartMills: Long? = 0
    var moduleId: String = ""
    var mainModule: String = ""
    val productTitle = ObservableField<String>()
    var productDetailUrl: String = ""
    val desc = ObservableField<String>()
    val price = ObservableField<String>()
    val originalPrice = ObservableField<SpannableStringBuilder>()
    val coverUrl = ObservableField<String>()
    val productCoverUrl = ObservableField<String>()
    var tagString = ObservableField<String>()
    var actionText = ObservableField<String>()
    var mediaWidth: String? = ""
    var mediaHeight: String? = ""
    var bannerSwitch: Boolean? = false
    var mainTitle: String? = ""
    /**
     * Resolved through the router on first access, which only happens when the banner price is
     * formatted; a missing service gives an empty price template.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    var action: ActionResponse? = null

    init {
        title.set(module.mainTitle ?: "")
        timeTip.set(ResourcesHelper.getAppString(R.string.ends_in))
        tagString.set(module.bannerProductSale?.discountRateTag)
        action = module.action
        actionText.set(module.action?.text)
        mainTitle = module.mainTitle
        pageStartMills = module.pageStartMills
        initData()
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 7 becomes "07" while 12 stays "12".
     */
    private fun formatTime(time: Long): String {
        return if (time < 10) ZERO + time else "$time"
    }

    private fun initCountDown() {
        val nowDate = System.currentTimeMillis()
        // The end check uses the device clock, while startTimer measures time left from
        // module.systemTimestamp; a null end time skips this branch.
        if (module.activityEndTime != null && (module.activityEndTime ?: 0) <= nowDate) {
            isDayVisible.set(false)
            hour.set(ZERO)
            minute.set(ZERO)
            second.set(ZERO)
            // Cancels any running timer so it cannot overwrite the zeros just set.
            timer?.cancel()
            return
        }
        startTimer()
    }

    private fun initData() {
        // initProductVModels runs last so that its height of 0 for an empty module replaces the
        // WRAP_CONTENT set here first.
        initLimitTimePromoData()
        initProductVModels()
    }

    private fun initLimitTimePromoData() {
        initCountDown()
        updateContentHeight(ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    }

    private fun initProductVModels() {
        // Banner fields are filled only when the switch is on and a banner product exists;
        // otherwise they keep their defaults.
        if (module.bannerSwitch == true && module.bannerProductSale != null) {
            bannerSwitch = module.bannerSwitch
            coverUrl.set(module.backgroundImageUrl)
            moduleId = module.moduleId ?: ""
            productTitle.set(module.bannerProductSale?.productName ?: "")
            desc.set(module.bannerText ?: "")
            price.set(
                String.format(
                    appService?.localStringUtilGeneral?.surpriseTopProductPrice
                        ?: "", PriceUtils.formatPrice(
                        (module.bannerProductSale?.nowPrice ?: "")
                    )
                )
            )
            originalPrice.set(
                SpannableStringBuilder(PriceUtils.formatOriginPrice(
                    (module.bannerProductSale?.nowPrice ?: ""),
                    (module.bannerProductSale?.salePrice ?: "")
                ))
            )
            productCoverUrl.set(module.bannerProductSale?.productMediaUrl)
            mediaWidth = module.bannerProductSale?.mediaWidth ?: ""
            mediaHeight = module.bannerProductSale?.mediaHeight ?: ""
            productDetailUrl = module.bannerProductSale?.productDetailUrl ?: ""
        }
        // Each item is stamped with the module's pageStartMills before being added; the list is
        // appended to and never cleared.
        module.storeProductSalesList?.let {
            it.forEach { productVModel ->
                productVModel.pageStartMills = module.pageStartMills
                productVModels.add(productVModel)
            }
        }
        // Collapses the block only when both the list and the banner product are absent, so a
        // banner product with the switch off keeps WRAP_CONTENT.
        if (productVModels.size == 0 && module.bannerProductSale == null) {
            updateContentHeight(0)
        }
        callback?.invoke(productVModels)
    }

    private fun startTimer() {
        // Cancels a previous timer first so two timers never write the same fields.
        timer?.cancel()
        // The duration is activityEndTime minus systemTimestamp; with no end time the let is
        // skipped and timer becomes null.
        timer = (module.activityEndTime?.minus(module.systemTimestamp))?.let {
            SurpriseCountDownTimer(
                it,
                SEC_MILLS.toLong()
            ) { l ->
                val days = l / SEC_MILLS / DAY_SEC
                // Example: l = 93,784,000 gives 93,784 seconds, so days = 1, hours = 7,384 / 3600
                // = 2, minutes = 184 / 60 = 3, seconds = 4, shown as 01d 02h 03min.
                val hours = l / SEC_MILLS % DAY_SEC / HOUR_SEC
                val minutes = l / SEC_MILLS % HOUR_SEC / MINUTE_SEC
                val seconds = l / SEC_MILLS % MINUTE_SEC
                // Under a day, e.g. 3,723 seconds, the fields show 01h 02min 03s; seconds drop out
                // of the display once a day or more remains.
                if (days == 0L) {
                    isDayVisible.set(false)
                    hour.set("${formatTime(hours)}h")
                    minute.set("${formatTime(minutes)}min")
                    second.set("${formatTime(seconds)}s")
                } else {
                    isDayVisible.set(true)
                    hour.set("${formatTime(days)}d")
                    minute.set("${formatTime(hours)}h")
                    second.set("${formatTime(minutes)}min")
                }
            }.apply {
                start()
            }
        }
    }

    /**
     * Stores the height before notifying so the field and the callback agree.
     */
    private fun updateContentHeight(height: Int) {
        this.height = height
        updateContentHeightCallback?.invoke(height)
    }

    /**
     * Only logs and forwards to actionCallback; action itself is not opened here.
     */
    fun actionClick() {
        LogUtils.d("actionClick action=$action")
        actionCallback?.invoke()
    }
}
