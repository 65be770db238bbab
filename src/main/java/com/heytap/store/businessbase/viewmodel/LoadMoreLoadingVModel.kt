/*
 * Acts as a pull-up load-more footer for SmartRefreshLayout, drawing a progress indicator from a
 * data-binding layout. While the user drags, the indicator fills in proportion to the pull. Once
 * loading is released, it switches to indeterminate spinning, and one second after loading
 * finishes it returns to determinate mode. The other footer callbacks are no-ops.
 */
package com.heytap.store.businessbase.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.databinding.ComponentLoadMoreLoadingBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class LoadMoreLoadingVModel(context: Context) : RefreshFooter {

    /**
     * With a null parent, attachToParent has no effect, so the root stays detached until the
     * refresh layout adds getView().
     */
    private var binding: ComponentLoadMoreLoadingBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_load_more_loading, null, true
        )

    init {
        changeLoadingStart(false)
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate
    override fun getView(): View = binding.root
    override fun isSupportHorizontalDrag(): Boolean = false
    /**
     * Reports 1000 ms as the finish duration, the same delay onStateChanged waits before stopping
     * the spinner.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 1000
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = Unit
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) = Unit

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Only drags up to the full footer height update progress; percent 0.4 gives 40, and
        // overscroll keeps the last value.
        if (isDragging && percent <= 1) {
            binding.pb.progress = percent * 100
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) =
        Unit

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState!!) {
            RefreshState.LoadReleased -> changeLoadingStart(true)
            RefreshState.LoadFinish -> {
                postDelayed(1000) { changeLoadingStart(false) }
            }
            else -> Unit
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean = false
    override fun setPrimaryColors(vararg colors: Int) = Unit

    private fun changeLoadingStart(start: Boolean) {
        // Skips the write when the mode already matches, so the init call changes nothing unless
        // the layout starts indeterminate.
        if (start == binding.pb.indeterminateMode) return
        binding.pb.indeterminateMode = start
    }


}
