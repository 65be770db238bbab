/*
 * Shows a two-tab header, explore and my circle, from an inflated layout binding. Each tab's click
 * listener first runs the block the caller passed in, then feeds one shared double-tap detector.
 * That detector posts Unit to the "event_home_click_to_top" bus channel when a second click lands
 * within 200 ms of the one before. The flag is shared by both tabs, so a click on one tab followed
 * quickly by a click on the other also counts. updateStatus only changes the two labels' weight
 * and colour.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.ui.databinding.LayoutTabPageBinding
import com.oplus.community.resources.R

class TabPageLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var mBinding: LayoutTabPageBinding

    /**
     * 当前状态为点击tab
     */
    private var tabClick = false

    /**
     * A click that finds the flag still set counts as a double tap. Example: clicks at 0 ms and
     * 150 ms post once, on the second click; a click at 250 ms finds the flag already cleared by
     * the first click's timer at 200 ms, so it posts nothing.
     */
    private fun handleTabDoubleEvent() {
        if (tabClick) {
            LiveDataBus.get("event_home_click_to_top").post(Unit)
        }
        tabClick = true
        postDelayed({
            tabClick = false
        }, 200) // 双击时间超过200ms不处理
    }

    private fun initView(context: Context) {
        // attachToParent is true, so the tab views become children of this layout. Every
        // constructor calls this, so mBinding is set before any setter can use it.
        mBinding = LayoutTabPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * defaultFromStyle returns the platform default typeface in the given style, so any font
     * family set in the layout is replaced.
     */
    private fun resetFontStyle(textView: TextView, type: Int, colorId: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
        textView.typeface = Typeface.defaultFromStyle(type)
    }

    /**
     * 探索tab点击
     *
     * @param block
     */
    fun setExploreClick(block: () -> Unit) {
        // block runs before the double-tap check, so the caller's action happens on every click,
        // including the second click of a double tap.
        mBinding.tabExplore.setOnClickListener {
            block()

            handleTabDoubleEvent()
        }
    }

    /**
     * 我的圈子tab点击
     *
     * @param block
     */
    fun setMyCircle(block: () -> Unit) {
        mBinding.tabMyCircle.setOnClickListener {
            block()

            handleTabDoubleEvent()
        }
    }

    /**
     * Index 0 makes explore bold in the primary colour and my circle normal in the secondary
     * colour. Index 1 does the reverse. Any other index leaves both labels unchanged.
     */
    fun updateStatus(index: Int) {
        when (index) {
            0 -> {
                resetFontStyle(
                    mBinding.tabExplore,
                    Typeface.BOLD, R.color.color_text_primary
                )
                resetFontStyle(
                    mBinding.tabMyCircle,
                    Typeface.NORMAL, R.color.color_text_secondary
                )
            }

            1 -> {
                resetFontStyle(
                    mBinding.tabExplore,
                    Typeface.NORMAL, R.color.color_text_secondary
                )
                resetFontStyle(
                    mBinding.tabMyCircle,
                    Typeface.BOLD, R.color.color_text_primary
                )
            }
        }
    }
}
