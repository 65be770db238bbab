/*
 * Hosts a ViewPager2 banner with a page indicator, advances it automatically every five seconds,
 * and decides when its parent may take over a touch gesture. onFinishInflate looks up the pager
 * and indicator, attaches the adapter and builds the auto-scroll runnable, so setData can only be
 * called after inflation. Auto-scroll state is shared by the touch, focus and data paths:
 * autoGoNextPage queues the runnable and removeTaskRunnable cancels it, and isPostedMessage
 * records which of the two happened last. Page changes update the indicator, record the position
 * the runnable advances from, and log analytics events. Item clicks come back from the adapter
 * through handleBanner and are forwarded to onItemClick.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.garberex.appcompat.indicator.COUIPageIndicator
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.utils.ExploreBannerAdapter
import com.oplus.community.common.ui.view.IExploreBannerItemHandler
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ExploreBannerData
import com.oplus.community.model.entity.getDestinationStr
import kotlin.math.absoluteValue

class ExploreBannerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IExploreBannerItemHandler {

    /**
     * Advances the pager one page and re-posts itself; it stays null until initTaskRunnable runs
     * from onFinishInflate.
     */
    private var taskRunnable: Runnable? = null
    private var isVerticalScroll = false
    /**
     * Platform touch slop in pixels; a move must reach it on the dominant axis before the parent's
     * interception is changed.
     */
    private var tempTouchSlop = 0
    private var isScrollLeft = false
    private var startX = 0
    private var startY = 0
    /**
     * Set by the first setData call with a non-empty list, so only that call starts auto-scroll
     * itself.
     */
    private var isFirst: Boolean = false
    /**
     * True while taskRunnable is queued; it prevents double posting, and the runnable stops itself
     * once it is cleared.
     */
    private var isPostedMessage: Boolean = false
    /**
     * Raw adapter position of the selected page; the runnable advances from it, so manual swipes
     * move the next auto-step too.
     */
    private var tempPosition: Int = 0
    /**
     * Data index of the selected page, or -1 before any selection; touch handling compares it
     * against the adapter's item count.
     */
    private var itemPosition: Int = -1

    /**
     * True only when the last non-empty data set had more than one item; autoGoNextPage does
     * nothing while it is false.
     */
    private var isCanPostMessage: Boolean = false
    var onItemClick: ((ExploreBannerData, Int) -> Unit)? = null

    private lateinit var viewPager: ViewPager2
    private lateinit var indicator: COUIPageIndicator
    private lateinit var adapter: ExploreBannerAdapter

    init {
        val configuration = ViewConfiguration.get(context)
        tempTouchSlop = configuration.scaledTouchSlop
    }

    private fun initView() {
        viewPager = findViewById(R.id.vp_banner)
        indicator = findViewById(R.id.banner_indicator)
        adapter = ExploreBannerAdapter(this)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll progress is forwarded to the indicator for inner pages, for page 0 with a
                // positive offset, and for the last page with a negative offset; in every other
                // case the indicator jumps straight to the current page.
                val currentRealPosition = adapter.getRealPagePosition(position)
                val count = adapter.realPagesCount
                if (currentRealPosition in 1..(count - 2) || (currentRealPosition == 0 && positionOffset > 0f) || (currentRealPosition == count - 1 && positionOffset < 0f)
                ) {
                    indicator.onPageScrolled(
                        adapter.getRealPagePosition(position),
                        positionOffset,
                        positionOffsetPixels
                    )
                } else {
                    indicator.setCurrentPosition(currentRealPosition)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // The raw position is stored, not the real one, because the runnable passes
                // tempPosition + 1 back to the pager.
                tempPosition = position
                val realPosition = adapter.getRealPagePosition(tempPosition)
                indicator.onPageSelected(realPosition)
                itemPosition = realPosition
                // Analytics failures are caught and logged so that they cannot break page
                // selection; reported positions are one-based.
                try {
                    LogEventUtils.logEvent(
                        "logEventRecommendedArticleImpression",
                        "screen_name" to "Homepage_ExploreDetails",
                        "destination" to adapter.getData(realPosition)?.getDestinationStr(),
                        "position" to realPosition + 1
                    )
                    LogEventUtils.logEvent(
                        "logEventRecommendedArticleSlide",
                        "destination" to adapter.getData(realPosition)?.getDestinationStr(),
                        "position" to realPosition + 1
                    )
                } catch (e: Exception) {
                    LogUtils.e("ExploreBannerFrameLayout", "error", e)
                }
            }
        })
    }

    /**
     * initView needs the inflated children vp_banner and banner_indicator, so it cannot run
     * earlier.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
        initTaskRunnable()
    }

    /**
     * Always returns the superclass result; this override only stops auto-scroll and sets whether
     * the parent may intercept.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                removeTaskRunnable()
                // Claims the gesture at once so the parent cannot intercept before the direction
                // is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val dx = moveX - startX
                val dy = moveY - startY
                val dxAbs = dx.absoluteValue
                val dyAbs = dy.absoluteValue
                isScrollLeft = dx > 0
                // Example: dx = 30, dy = 10 means a horizontal drag, and with a slop of 24 the
                // parent is kept out; dx = 5, dy = 40 lets the parent scroll vertically.
                isVerticalScroll = dxAbs < dyAbs
                if (isVerticalScroll){
                    // Let the parent handle vertical scrolling
                    if (dyAbs >= tempTouchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    if (dxAbs >= tempTouchSlop) {
                        // On the last item only keep the gesture when scrolling back
                        if (itemPosition == adapter.itemCount -1) {
                            if (isScrollLeft) {
                                parent?.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            LogUtils.e("ExploreBannerFrameLayout", "dispatchTouchEvent intercept")
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                // Restarts the five-second countdown after release, provided more than one item is
                // shown.
                autoGoNextPage()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * A null or empty list leaves the adapter, pager and indicator as they were but clears
     * isCanPostMessage, so no new auto-scroll is queued until a list with two or more items
     * arrives.
     */
    fun setData(explorePieceDTODTOList: List<ExploreBannerData>?) {
        isCanPostMessage = false
        if (!explorePieceDTODTOList.isNullOrEmpty()) {
            adapter.setData(explorePieceDTODTOList)
            // Starts at adapter.centerPageIndex without animation, so no onPageScrolled frames
            // play for the jump.
            viewPager.setCurrentItem(adapter.centerPageIndex, false)
            indicator.setDotsCount(explorePieceDTODTOList.size)
            isCanPostMessage = explorePieceDTODTOList.size > 1
            if (!isFirst) {
                isFirst = true
                autoGoNextPage()
            }
            // A single item hides the indicator; two or more items show it.
            indicator.visibility = if (!isCanPostMessage) View.GONE else View.VISIBLE
        }
    }

    private fun initTaskRunnable() {
        taskRunnable = object : Runnable {
            override fun run() {
                // removeTaskRunnable clears isPostedMessage, so a copy that has already been
                // dequeued ends here instead of re-posting.
                if (!isPostedMessage) {
                    removeTaskRunnable()
                    return
                }
                viewPager.setCurrentItem(tempPosition + 1, true)
                // Re-posting from inside run keeps the loop going every TIME_LOOP_INTERVAL ms
                // until it is cancelled.
                viewPager.postDelayed(this, TIME_LOOP_INTERVAL)
            }
        }
    }

    private fun autoGoNextPage() {
        if (isCanPostMessage && !isPostedMessage) {
            // Removing first keeps at most one pending copy of the runnable on the pager's queue.
            removeTaskRunnable()
            viewPager.postDelayed(taskRunnable, TIME_LOOP_INTERVAL)
            isPostedMessage = true
        }
    }

    private fun removeTaskRunnable() {
        viewPager.removeCallbacks(taskRunnable)
        isPostedMessage = false
    }

    companion object {
        private const val TIME_LOOP_INTERVAL = 5000L
        private const val TAG = "ExploreBannerFrameLayout"
    }

    /**
     * Auto-scroll pauses when the window loses focus and resumes when focus returns, still gated
     * by isCanPostMessage.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            autoGoNextPage()
        } else {
            removeTaskRunnable()
        }
    }

    /**
     * ExploreBannerAdapter receives this handler at construction and calls it for item clicks,
     * which are passed on to onItemClick if it is set.
     */
    override fun handleBanner(
        explorePieceDTO: com.oplus.community.model.entity.ExploreBannerData,
        position: Int
    ) {
        onItemClick?.invoke(explorePieceDTO, position)
    }
}
