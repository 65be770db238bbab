/*
 * A two-state view whose current state is pushed into its layout binding, and the binding decides
 * how each state looks. The view starts ON when built, and each toggle call flips between ON and
 * OFF.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oplus.community.common.ui.databinding.LayoutVolumeViewBinding

class VolumeView : FrameLayout {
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

    private lateinit var mBinding: LayoutVolumeViewBinding
    /**
     * Holds -1 only until initView runs inside the constructor. After that it is always ON (0) or
     * OFF (1).
     */
    private var mState = -1

    // 当前状态为开启
    val isOn: Boolean
        get() = (mState == ON)

    private fun initView(context: Context) {
        mBinding = LayoutVolumeViewBinding.inflate(LayoutInflater.from(context), this, true)
        mState = ON
        mBinding.state= mState
    }

    fun toggle() {
        // The binding's state is assigned after every flip, which keeps the layout in step with
        // isOn.
        mState = if (mState == ON) OFF else ON
        mBinding.state= mState
    }

    companion object {
        const val ON: Int = 0
        const val OFF: Int = 1
    }
}
