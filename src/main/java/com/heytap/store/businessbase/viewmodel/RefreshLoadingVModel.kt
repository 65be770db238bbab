/*
 * Acts as a SmartRefreshLayout header that owns its inflated view and serves as that view's data.
 * The refresh layout drives it through onMoving and onStateChanged. Moves set the ring's progress
 * and reach the moving callback. State changes switch the ring between drag progress, spinning and
 * done, flip isLoadComplete for the layout, and then reach the state callback.
 */
package com.heytap.store.businessbase.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.databinding.ComponentRefreshLoadingBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * The pull-to-refresh header: the progress ring follows the drag, spins while refreshing and gives way to
 * [refreshHint] once the refresh is complete. [type] 1 is the home page's header, whose background the page fades in
 * while it is pulled ([setMovingCallBack], [setBackgroundAlpha]).
 */
@SuppressLint("RestrictedApi")
class RefreshLoadingVModel @JvmOverloads constructor(context: Context, val type: Int = 0) : RefreshHeader {
    val isLoadComplete = ObservableBoolean(false)
    val refreshHint = ObservableField<String>()

    private var movingCallBack: ((Float) -> Unit)? = null
    private var stateChanged: ((RefreshState) -> Unit)? = null

    private val binding: ComponentRefreshLoadingBinding =
        ComponentRefreshLoadingBinding.inflate(LayoutInflater.from(context), null, false).also { it.data = this }

    init {
        // The home header's background starts invisible until callers raise it through
        // setBackgroundAlpha.
        if (type == 1) setBackgroundAlpha(0f)
    }

    fun setMovingCallBack(callBack: (Float) -> Unit) {
        movingCallBack = callBack
    }

    fun setOnStateChanged(callBack: (RefreshState) -> Unit) {
        stateChanged = callBack
    }

    fun setBackgroundAlpha(alpha: Float) {
        // Maps 0..1 to the drawable's 0..255, so 0.5 -> 127; only the background present now
        // changes, and a drawable set later by setBackgroundColor keeps its own alpha.
        binding.flMain.background?.alpha = (alpha * 255).toInt()
    }

    fun setBackgroundColor(drawable: Drawable) {
        binding.flMain.background = drawable
    }

    override fun getView(): View = binding.root
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate
    override fun setPrimaryColors(vararg colors: Int) = Unit
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) = Unit
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Progress follows only a live drag up to the header's full height, so percent 0.4 -> 40;
        // past 1, or while springing back, the ring keeps its last value, yet the offset still
        // reaches the callback.
        if (isDragging && percent <= 1) binding.pb.progress = percent * 100
        movingCallBack?.invoke(offset.toFloat())
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit
    /**
     * The refresh layout waits 500 ms after finishing before it closes the header, so the done
     * hint stays visible for that time.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 500
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = Unit
    override fun isSupportHorizontalDrag(): Boolean = false
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // A new pull clears the done state left from the last refresh.
            RefreshState.PullDownToRefresh -> isLoadComplete.set(false)
            RefreshState.Refreshing -> binding.pb.indeterminateMode = true
            RefreshState.RefreshFinish -> {
                binding.pb.indeterminateMode = false
                isLoadComplete.set(true)
            }
            else -> Unit
        }
        stateChanged?.invoke(newState)
    }
}
