/*
 * Acts as the load-more footer for the SmartRefreshLayout library by implementing its
 * RefreshFooter interface on a FrameLayout. The view it hands to the layout is itself, and it asks
 * the layout to use the Translate spinner style.
 */
package com.oplus.community.shorts.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

internal class VideoFeedFooter : FrameLayout, RefreshFooter {
    /**
     * These constructors forward to FrameLayout, so the footer can be built in code or inflated
     * from XML with optional attributes and a default style.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setPrimaryColors(vararg colors: Int) {
        TODO("Not yet implemented")
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With the Translate style, the refresh layout moves the footer by translation as the
        // content is dragged.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        // Returns the footer itself, so this FrameLayout is the view the refresh layout places and
        // moves.
        return this
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        TODO("Not yet implemented")
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        TODO("Not yet implemented")
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        TODO("Not yet implemented")
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        TODO("Not yet implemented")
    }

    override fun isSupportHorizontalDrag(): Boolean {
        TODO("Not yet implemented")
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        TODO("Not yet implemented")
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        TODO("Not yet implemented")
    }
}
