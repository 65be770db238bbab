package com.oplus.community.common.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Base for pull-to-refresh header views; subclasses drive the header state through the abstract
 * drag, release, refresh and completion callbacks.
 */
abstract class BaseLoadingView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Header states run from drag to release to refreshing to completed; values are distinct so
     * they can be compared directly.
     */
    companion object {
        const val HEADER_DRAG: Int = 0x01 //显示下拉文字
        const val HEADER_RELEASE: Int = 0x02 //显示松手可刷新
        const val HEADER_REFRESHING: Int = 0x03 //显示刷新中...
        const val HEADER_COMPLETED: Int = 0x04 //刷新完成
    }

    /**
     * Drag distance a subclass can compare against to switch from drag to release state; zero
     * until set.
     */
    var mDragDistanceThreshold: Int = 0
    private var mCanTranslation = true

    // marks the refresh as completed
    abstract fun refreshCompleted()

    // released to start refreshing
    abstract fun releaseToRefresh()

    // handles dragging
    abstract fun handleDrag(dragY: Float)

    // starts refresh flow
    abstract fun doRefresh(): Boolean

    // sets the parent view group
    abstract fun setParent(parent: ViewGroup?)
    // check refresh state - return if on refresh
    abstract fun checkRefresh(): Boolean

    // triggers a refresh automatically
    abstract fun autoRefresh()

    // get loading view height
    abstract fun getLoadingViewHeight(): Int

    // is refreshing or not
    abstract fun isRefreshing(): Boolean

    /**
     * Subclasses read and write the translation flag through these instead of the private field.
     */
    protected fun getMCanTranslation(): Boolean = mCanTranslation
    protected fun setMCanTranslation(mCanTranslation: Boolean) {
        this.mCanTranslation = mCanTranslation
    }
    /**
     * Public entry so owners outside the hierarchy can turn header translation on or off.
     */
    fun setCanTranslation(mCanTranslation: Boolean) {
        this.mCanTranslation = mCanTranslation
    }
}
