/*
 * Shows a homepage module's slideshow in a banner taken from the inflated layout; setData installs
 * an adapter and sets looping and the loop interval from the module. Each page selection logs an
 * exposure and a slide-direction event, and posts the selected slide on RxBus as
 * "rx_event_update_search_layout". A "rx_event_home_refresh" RxBus event starts or stops the
 * banner; that subscription is held from attach until detach. currentModule is the state shared
 * between setData and the page listener.
 */
package com.heytap.store.home.component.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.AccessibilityUtil
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeBannerItemBinding
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.SlideShowMediaResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.oplus.nearx.track.TrackApi
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject

class BannerView : ConstraintLayout {

    /**
     * Set once in the constructor; every later use goes through ?. so a missing banner or
     * indicator is skipped.
     */
    private var binding: HomeBannerItemBinding? = null
    /**
     * Previously selected page position, compared against the next one to pick the slide
     * direction; starts at 0.
     */
    private var contentPosition: Int = 0
    /**
     * Replaced on every setData call and read by the page listener, so events always use the
     * latest module.
     */
    private var currentModule: HomepageModuleResponse? = null
    private var refreshDisposable: Disposable? = null
    /**
     * Resolved on first use and may be null; every call on it is null-safe, so a missing service
     * only drops the event or field.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the layout becomes a child of this view.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_banner_item, this, true)
        // Subscribes at once; a later onAttachedToWindow returns early while this subscription is
        // still live.
        initView()
    }

    private fun getPageChangeListener(): OnPageChangeListener {
        return object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val module = currentModule
                this@BannerView.logHomeBannerExpose(module)
                val size = module?.slideShowMedias?.size ?: 0
                // Guards the raw position against the slide list, e.g. with 3 slides position 3
                // posts nothing.
                if (size > position) {
                    val slideShowMedia = module?.slideShowMedias?.get(position)
                    setTopSearchLayoutStyle(slideShowMedia)
                }

                this@BannerView.logHomeBannerSlide(position)

            }
        }
    }

    /**
     * Null or empty slides only update currentModule; the banner keeps its previous adapter and
     * settings.
     */
    private fun initBanner(data: HomepageModuleResponse?) {
        currentModule = data
        val size = data?.slideShowMedias?.size ?: 0
        if (size > 0) {
            val banner = binding?.banner
            if (banner != null) {
                // Indicator and page listener are wired only on the first call; later calls
                // install an adapter for the new module, and the listener reads the latest module.
                val firstCall = banner.adapter == null
                banner.adapter = HomeBannerAdapter(data, data?.slideShowMedias ?: emptyList())
                if (firstCall) {
                    banner.clipChildren = false
                    banner.clipToPadding = false
                    banner.setIndicator(binding?.indicator, false)
                    banner.addOnPageChangeListener(getPageChangeListener())
                }

                // With accessibility on, auto-loop is forced off whatever the module asks for.
                val isAccessibility = AccessibilityUtil().isAccessibilityEnabled(banner.context)
                if (isAccessibility) {
                    banner.isAutoLoop(false)
                } else {
                    // A null automaticSideType leaves the current loop setting as it was.
                    data?.automaticSideType?.let {
                        banner.isAutoLoop(it)
                    }
                }

                // The duration is taken as seconds: 5 gives 5000 ms, 0 or negative falls back to
                // 3000 ms, null leaves the interval unchanged.
                data?.automaticDuration?.let {
                    val timeLong = it.toLong()
                    if (timeLong > 0) {
                        banner.setLoopTime(timeLong * 1000)
                    } else {
                        banner.setLoopTime(3000)
                    }
                }
            }
            // Posts the first slide right away so the search layout matches it without waiting for
            // a page change.
            setTopSearchLayoutStyle(result = data?.slideShowMedias?.get(0))
        }
    }

    @SuppressLint("CheckResult")
    @MainThread
    private fun initBannerObserver() {
        // The subscription is disposed when this view is detached and made again on attach.
        if (refreshDisposable?.isDisposed == false) return
        // The payload "true" starts the banner and any other string stops it; handling runs on the
        // main thread.
        refreshDisposable = RxBus.get()
            .receiveEvent("rx_event_home_refresh", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                LogUtils.d("initBannerObserver back=$it")
                if ("true" == it) {
                    binding?.banner?.start()
                } else {
                    binding?.banner?.stop()
                }

            }.subscribe(Functions.emptyConsumer())
    }

    private fun initView() {
        initBannerObserver()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initBannerObserver()
    }

    override fun onDetachedFromWindow() {
        // Disposing before super lets the next attach pass the isDisposed check and subscribe
        // again.
        refreshDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Indexes the slides by the banner's current item mapped through BannerUtils.getRealPosition,
     * not by the listener's position argument.
     */
    private fun logHomeBannerExpose(module: HomepageModuleResponse?) {
        try {
            val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
            val banner = binding?.banner
            banner?.let {
                val realPosition =
                    BannerUtils.getRealPosition(true, banner.currentItem, banner.realCount)
                var slideShowMedia: SlideShowMediaResponse? = null
                val exposureTimeStamp = System.currentTimeMillis()
                // Without pageStartMills both times are taken now, so exposure_time is about 0.
                val pageStartTimeStamp = module?.pageStartMills ?: System.currentTimeMillis()
                val exposureTime = (exposureTimeStamp - pageStartTimeStamp)
                val size = module?.slideShowMedias?.size ?: 0
                // A position past the slide list logs nothing at all.
                if (realPosition < size) {
                    slideShowMedia = module?.slideShowMedias?.get(realPosition)
                    val jsonObject: JSONObject = JSONObject()
                    jsonObject.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
                    jsonObject.put("exposure_type", "MOD")
                    jsonObject.put("mod_name", "SLIDESHOW_IMAGE_MOUDLE")
                    jsonObject.put("mod_pos", realPosition)
                    jsonObject.put("mod_url", slideShowMedia?.action?.url ?: "")
                    jsonObject.put("mod_res", slideShowMedia?.media?.mediaUrl ?: "")
                    jsonObject.put("pre_page_url", "splash")
                    jsonObject.put("pre_mod_name", "bottom_button")
                    jsonObject.put("exposure_time", exposureTime)
                    jsonObject.put("start_source", appService?.getStartSource())
                    // The same exposure is reported twice: once through TrackApi and once as
                    // Home_Top_Banner_View through appService.
                    TrackApi.getInstance(20330L)
                        .track(nearxAnalytics.typeId, nearxAnalytics.eventId, jsonObject)

                    val param = mapOf(
                        "current_screen" to "Homepage",
                        "banner_name" to slideShowMedia?.title.orEmpty(),
                        "position" to realPosition.toString(),
                        "link_site" to (slideShowMedia?.action?.url ?: ""),
                        "status" to (appService?.isLogin() ?: false).toString()
                    )
                    appService?.onEvent("Home_Top_Banner_View", param.toMutableMap())

                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while building or sending the events is printed and swallowed, so it
            // never reaches the page listener.
            e.printStackTrace()
        }
    }

    /**
     * A higher position than the previous one is "right", anything else (lower or equal) is
     * "left", e.g. 2 to 3 is right and 3 to 0 is left.
     */
    private fun logHomeBannerSlide(position: Int) {
        val contentType = if (position > contentPosition) {
            "right"
        } else {
            "left"
        }
        contentPosition = position

        val param = mapOf(
            "current_screen" to "Homepage",
            "content_type" to contentType
        )
        appService?.onEvent("Home_Top_Banner_Slide", param.toMutableMap())
    }

    private fun setTopSearchLayoutStyle(result: SlideShowMediaResponse?) {
        // A null slide posts no event.
        result?.let {
            RxBus.get().sendEvent("rx_event_update_search_layout", it)
        }
    }

    /**
     * May be called repeatedly; each call replaces the adapter and currentModule.
     */
    fun setData(data: HomepageModuleResponse?) {
        initBanner(data)
    }
}
