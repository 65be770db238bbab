/*
 * Shows global notices in a ViewPager2 banner inside a given container and pages through them
 * automatically. initData must run first, because it sets the lateinit context, binding, pager and
 * adapter. setData then shows the banner, loads the notices, jumps to the adapter's center page
 * and, when there is more than one notice, starts a loop. The loop is a main-thread Handler that
 * runs taskRunnable every 25 seconds: showNext moves one page ahead and reposts.
 * removeTaskRunnable hides the banner and stops the loop.
 */
package com.oplus.community.common.ui.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.IGlobalNoticeHandler
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.adapter.GlobalNoticeAdapter
import com.oplus.community.common.ui.databinding.LayoutGlobalNoticeBinding
import com.oplus.community.common.utils.GlobalNoticeUtils
import com.oplus.community.model.entity.util.LinkUtils

class GlobalNoticesHelper: IGlobalNoticeHandler {

    companion object{
        private const val TAG = "GlobalNoticeHelper"
        private const val TIME_LOOP_INTERVAL = 25000L
    }

    private lateinit var context: Context
    private lateinit var binding: LayoutGlobalNoticeBinding
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: GlobalNoticeAdapter
    /**
     * Updated in onPageSelected, so a manual swipe also moves the point from which auto-paging
     * continues.
     */
    private var tempPosition = 0 // current page index
    /**
     * Prevents a second loop from starting and lets showNext stop once the loop is cancelled.
     */
    private var hasRunning = false  // state of post or is running runnable

    /**
     * handler and runnable of notice
     * to trigger notice scrollIn
     */
    private val handler = Handler(Looper.getMainLooper())
    private val taskRunnable = Runnable {
        // run task if need
        showNext()
    }

    fun getBinding(): LayoutGlobalNoticeBinding{
        return binding
    }

    fun getGlobalNotices(): List<GlobalNoticeInfo>{
        return adapter.currentData
    }

    fun initData(container: ViewGroup){
        context = container.context
        initGlobalNoticeView(container)
    }

    /**
     * init view of global notice
     */
    private fun initGlobalNoticeView(container: ViewGroup) {
        // Inflated without a parent and then added to the container, so the banner lands after the
        // container's existing children. It stays hidden until setData receives notices.
        binding = DataBindingUtil.inflate<LayoutGlobalNoticeBinding>(
            LayoutInflater.from(container.context),
            R.layout.layout_global_notice,
            null,
            false
        )
        viewPager = binding.vpNotice
        adapter = GlobalNoticeAdapter(this)
        with(viewPager){
            adapter = this@GlobalNoticesHelper.adapter
            // register change callback
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tempPosition = position
                }
            })
        }
        container.addView(binding.root)
        binding.root.isVisible = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clickNotice(noticeInfo: GlobalNoticeInfo?) {
        val url = noticeInfo?.url
        if (!url.isNullOrEmpty()) {
            LinkUtils.handleLink(context, url)
        }
    }

    /**
     * Stops paging and hands the current time to GlobalNoticeUtils.hideGlobalNotices. It then
     * clears the presenter's notices and posts false on the display event.
     */
    override fun closeNotice(noticeInfo: GlobalNoticeInfo?) {
        removeTaskRunnable()
        GlobalNoticeUtils.hideGlobalNotices(System.currentTimeMillis())
        BaseApp.getGlobalPresenter().clearGlobalNotices()
        LiveDataBus.get("event_display_global_notices")
            .post(false)
    }

    /**
     * A null or empty list hides the banner and stops paging but leaves the adapter's old data in
     * place.
     */
    fun setData(noticeList: List<GlobalNoticeInfo>?){
        if (noticeList.isNullOrEmpty()){
            removeTaskRunnable()
            return
        }
        binding.root.isVisible = true
        adapter.setData(noticeList)
        viewPager.setCurrentItem(adapter.centerPageIndex, false)
        // is need show task
        autoGoNextPage(noticeList.size > 1)
    }


    /**
     * auto trigger next position
     * @param hasPostMessagePermission 是否允许发送消息
     */
    private fun autoGoNextPage(hasPostMessagePermission: Boolean = true) {
        // A single notice starts no loop. If a loop is already running, a new setData keeps the
        // existing timer rather than restarting it.
        if (!hasPostMessagePermission || hasRunning) return
        hasRunning = true
        postMessage()
    }


    /**
     * post  a delay message
     */
    private fun postMessage() {
        // Removing first keeps at most one taskRunnable pending on the handler.
        handler.removeCallbacks(taskRunnable)
        handler.postDelayed(taskRunnable, TIME_LOOP_INTERVAL)
    }

    /**
     * remove handler message
     */
    fun removeTaskRunnable() {
        binding.root.isVisible = false
        handler.removeCallbacks(taskRunnable)
        hasRunning = false
    }

    /**
     * show next position, call after postMessage
     */
    private fun showNext() {
        // Ends the loop once removeTaskRunnable has cleared the flag.
        if (!hasRunning) {
            return
        }
        // Advances from the last selected page with animation, for example from 5 to 6, and then
        // schedules the next step 25 seconds later.
        viewPager.setCurrentItem(tempPosition + 1, true)
        postMessage()
    }
}
