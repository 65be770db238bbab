/*
 * Serves as a SmartRefreshLayout pull-to-refresh header built from an inflated layout with two
 * circular indicators: a progress ring that follows the drag and a loading spinner shown while
 * refreshing. The refresh layout drives it: onStateChanged reveals the ring on pull-down, onMoving
 * fills the ring, onStartAnimator swaps it for the spinner, and onFinish hides the spinner.
 * setForceDarkMode recolors both indicators.
 */
package com.oplus.community.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.oplus.community.common.ui.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class SmartRefreshHeader : FrameLayout, RefreshHeader {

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

    /**
     * Every constructor sets these through initView, and the callbacks below rely on that having
     * happened.
     */
    private lateinit var mLoading: CircularProgressIndicator
    private lateinit var mProgress: CircularProgressIndicator

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the layout's views directly under this FrameLayout, so
        // findViewById on this header finds them.
        inflater.inflate(R.layout.layout_refresh_loading, this, true)
        mLoading = findViewById(R.id.loading_view)
        mProgress = findViewById(R.id.progress)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent is the drag offset over the header height, so 0.5 gives 50. A drag past the full
        // height goes beyond 100; for example, 1.3 gives 130.
        mProgress.setProgress((percent * 100).toInt())
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) { }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(layout: RefreshLayout, headHeight: Int, maxDragHeight: Int) {
        // The ring stays hidden from here until onStateChanged sees the next pull-down.
        mLoading.isVisible = true
        mProgress.isVisible = false
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mLoading.isVisible = false
        // The layout waits this many milliseconds, here 100, before closing the header.
        return 100
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.PullDownToRefresh) {
            mProgress.isVisible = true
        }
    }

    fun setForceDarkMode(forceDark:Boolean){
        if(forceDark){
            // The forced dark case uses white_40 and the other case uses the hint color, and each
            // branch gives both indicators the same color.
            mLoading.setIndicatorColor(getResources().getColor(com.oplus.community.resources.R.color.white_40))
            mProgress.setIndicatorColor(getResources().getColor(com.oplus.community.resources.R.color.white_40))
        }else{
            mLoading.setIndicatorColor(getResources().getColor(com.oplus.community.resources.R.color.coui_common_hint_color))
            mProgress.setIndicatorColor(getResources().getColor(com.oplus.community.resources.R.color.coui_common_hint_color))
        }
    }
}
