/*
 * A full-screen guide built from a data-bound layout holding a banner of four pages and a skip
 * control. The constructor inflates the layout, builds the page list and wires the skip click, but
 * the banner gets nothing until the host calls setData. That call attaches the adapter, page
 * listener and indicator the first time, or only refreshes the data on later calls, and then
 * starts auto-looping. A page listener records the current page, stops looping and hides skip on
 * the last page. Skip clicks and the adapter's own click both run the callback from
 * setSkipCallBack and send one event to two analytics sinks.
 */
package com.heytap.store.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.heytap.store.R
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.config.BuildConfig
import com.heytap.store.databinding.SplashGuideLayoutBinding
import com.heytap.store.util.AnalyticsHelper
import com.heytap.store.util.resoure.LocalStringUtil
import com.oplus.nearx.track.TrackApi
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class SplashGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Filled once by addData during construction and handed to the adapter and to setDatas as the
     * same list object.
     */
    private var list: ArrayList<SplashGuideEntity> = ArrayList()
    /**
     * Only onPageSelected changes this, so it stays 0 until the first selection and is reported as
     * card_page_pos.
     */
    private var currentPosition = 0
    /**
     * Cached by addData, so it is 4 here, and onPageSelected uses it to spot the last page.
     */
    private var listSize = 0
    /**
     * Nullable, so every access uses a safe call and silently does nothing if inflation gave no
     * binding.
     */
    private var viewDataBinding: SplashGuideLayoutBinding? = null
    /**
     * Read when a click happens, so clicks before setSkipCallBack only log.
     */
    private var skipCallBack: (() -> Unit)? = null

    init {
        // Attaching to this view puts the layout inside it, and this must run before initView,
        // which reads the binding's views.
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.splash_guide_layout, this, true
        )
        initView()
    }

    private fun addData() {
        list.add(
            SplashGuideEntity().apply {
                title = ResourcesHelper.getAppString(R.string.guide1_title)
                des = ResourcesHelper.getAppString(R.string.guide1_desc)
                isShowNext = false
                backgroundId = R.drawable.guide_screen_1
            }
        )
        list.add(
            SplashGuideEntity().apply {
                title = ResourcesHelper.getAppString(R.string.guide2_title)
                des = ResourcesHelper.getAppString(R.string.guide2_desc)
                isShowNext = false
                backgroundId = R.drawable.guide_screen_2
            }
        )
        list.add(
            SplashGuideEntity().apply {
                title = ResourcesHelper.getAppString(R.string.guide3_title)
                des = ResourcesHelper.getAppString(R.string.guide3_desc)
                isShowNext = false
                backgroundId = R.drawable.guide_screen_3
            }
        )
        list.add(
            SplashGuideEntity().apply {
                title = ResourcesHelper.getAppString(R.string.guide4_title)
                des = ResourcesHelper.getAppString(R.string.guide4_desc)
                // Only the fourth entry sets isShowNext to true; the other three set it to false.
                isShowNext = true
                backgroundId = R.drawable.guide_screen_4
            }
        )
        listSize = list.size
    }

    private fun getPageChangeListener(): OnPageChangeListener {
        return object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // With 4 pages, position 3 stops looping and hides skip, while positions 0 to 2
                // restart looping and show skip again.
                if ((listSize - 1) == position) {
                    startLoop(false)
                    viewDataBinding?.llSkip?.visibility = View.GONE
                } else {
                    startLoop(true)
                    viewDataBinding?.llSkip?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
    }

    private fun initView() {
        addData()
        // The callback runs before the click is logged, with the current page as the logged
        // position.
        viewDataBinding?.llSkip?.setOnClickListener {
            skipCallBack?.invoke()
            logSplashClick(ElementName.SKIP.type)
        }

        viewDataBinding?.tvSkip?.text =
            LocalStringUtil.get().main.splashSkip
    }

    private fun logSplashClick(elementName: String) {
        val action = NearxAnalytics.SPLASH_GUIDE_CLICK
        // The first pair uses the action's typeId as key and its eventId as value, and the same
        // map goes to both trackers.
        val properties = mapOf(
            action.typeId to action.eventId,
            "card_page_pos" to "$currentPosition",
            "card_type" to "guidance_cards",
            "element_name" to elementName
        )
        TrackApi.getInstance(BuildConfig.TRACK_APP_ID)
            .track(action.typeId, action.eventId, properties)
        AnalyticsHelper.onEvent("splash_guide_click", properties)
    }

    private fun startLoop(isStart: Boolean) {
        viewDataBinding?.banner?.apply {
            // The loop flag is set before start or stop, so the banner's auto-loop setting matches
            // the call made.
            isAutoLoop(isStart)
            if (isStart) {
                start()
            } else {
                stop()
            }
        }
    }

    fun setData() {
        viewDataBinding?.banner?.apply {
            // The listener and indicator are added only with the first adapter, so repeated calls
            // do not stack duplicates.
            if (adapter == null) {
                // The adapter's click does the same as skip but logs GET_START instead of SKIP.
                setAdapter(SplashGuideBannerAdapter(context, list) {
                    skipCallBack?.invoke()
                    logSplashClick(ElementName.GET_START.type)
                })
                addOnPageChangeListener(getPageChangeListener())
                setIndicator(CircleIndicator(context))
            } else {
                setDatas(list)
            }
        }
        // Looping restarts on every call, whatever page is showing.
        startLoop(true)
    }

    fun setSkipCallBack(callback: () -> Unit) {
        skipCallBack = callback
    }
}
