/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a circular progress
 * indicator. While the user drags, the indicator appears and fills in proportion to the pull
 * distance. When the refresh finishes, the indicator is hidden. Each constructor inflates the same
 * layout and looks up the indicator, so the field is set before any callback uses it.
 */
package com.oplus.community.shorts.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.oplus.community.shorts.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.RefreshState.*
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class VideoFeedHeader : FrameLayout, RefreshHeader {

    /**
     * Assigned once in every constructor from the inflated layout. onFinish, onMoving and
     * onStartAnimator all change the indicator through this field.
     */
    private val mProgressIndicator: CircularProgressIndicator

    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated views as children of this FrameLayout, which is where
        // findViewById on the next line searches.
        LayoutInflater.from(getContext()).inflate(R.layout.video_feed_refresh_loading, this, true)
        mProgressIndicator = findViewById(R.id.progress)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.video_feed_refresh_loading, this, true)
        mProgressIndicator = findViewById(R.id.progress)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.video_feed_refresh_loading, this, true)
        mProgressIndicator = findViewById(R.id.progress)
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the refresh layout move this header along with the content as the pull
        // offset changes.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mProgressIndicator.visibility = GONE
        // The indicator stays hidden until onMoving sees a new drag. The returned 500 is the time
        // in milliseconds that the layout waits before it closes the header.
        return 500
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Visibility is restored only while the finger is dragging, so the spring-back after
        // release does not show the indicator again. Progress still updates in both cases.
        if (isDragging) mProgressIndicator.visibility = VISIBLE
        // percent is the pull offset relative to the header height, so 0.5 gives progress 50 and
        // 1.0 gives 100. Pulling past the header height gives values above 100; for example, 1.3
        // gives 130.
        mProgressIndicator.progress = (percent * 100).toInt()
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Switches to determinate mode when the refresh animation starts, so the ring shows the
        // last progress value set by onMoving.
        mProgressIndicator.isIndeterminate = false
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            None -> TODO()
            PullDownToRefresh -> TODO()
            PullUpToLoad -> TODO()
            PullDownCanceled -> TODO()
            PullUpCanceled -> TODO()
            ReleaseToRefresh -> TODO()
            ReleaseToLoad -> TODO()
            ReleaseToTwoLevel -> TODO()
            TwoLevelReleased -> TODO()
            RefreshReleased -> TODO()
            LoadReleased -> TODO()
            Refreshing -> TODO()
            Loading -> TODO()
            TwoLevel -> TODO()
            RefreshFinish -> TODO()
            LoadFinish -> TODO()
            TwoLevelFinish -> TODO()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

}
